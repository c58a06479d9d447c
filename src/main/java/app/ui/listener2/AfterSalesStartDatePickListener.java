/*
 * Formats a date chosen in the time picker as year-month-day text and shows it as the after-sales
 * service start time on the form.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AfterSalesStartDatePickListener implements OnTimeSelectListener {
  public final AddEditAfterSalesRecordFragment fragment;

  public AfterSalesStartDatePickListener(AddEditAfterSalesRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onTimeSelect(Date date, View v) {
    // Each call builds its own formatter with the default locale and time zone; the pattern
    // zero-pads, so month 11 day 7 prints as -11-07.
    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
    fragment.mTvServiceStartTime.setText(s.format(date));
  }
}
