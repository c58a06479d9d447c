/*
 * Writes the date chosen in a time picker into the transaction date field of the sales opportunity
 * form.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
  public final AddEditSalesOpportunityFragment fragment;

  public DateSelectListener(AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  // Receives the picked date and shows it as the transaction date.
  @Override
  public void onTimeSelect(Date date, View view) {
    // The pattern gives a four-digit year and a two-digit month and day, joined by hyphens; a new
    // formatter is made on each call and uses the default locale.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    this.fragment.mTvTransactionDate.setText(format.format(date));
  }
}
