/*
 * Formats a date chosen in the time picker as year-month-day text and shows it as the after-sales
 * service end time on the form.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AfterSalesEndDatePickListener implements OnTimeSelectListener {
  public final AddEditAfterSalesRecordFragment fragment;

  public AfterSalesEndDatePickListener(AddEditAfterSalesRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onTimeSelect(Date date, View v) {
    // A new formatter is built on each call with the default locale and time zone; the pattern
    // zero-pads, so month 3 day 5 prints as -03-05.
    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd");
    fragment.mTvServiceEndTime.setText(s.format(date));
  }
}
