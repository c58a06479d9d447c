/*
 * Shows the status chosen in an options picker on the after-sales form by reading the label at the
 * picked index from the list the picker was built from.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;

import java.util.ArrayList;

public class AfterSalesStatusPickerListener implements OnOptionsSelectListener {
  public final AddEditAfterSalesRecordFragment fragment;
  public final ArrayList items;

  public AfterSalesStatusPickerListener(AddEditAfterSalesRecordFragment fragment, ArrayList items) {
    this.fragment = fragment;
    this.items = items;
  }

  @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
    // Only the first column is used; entries must be CharSequence for the cast, and an index
    // outside the list throws from ArrayList.get.
    fragment.mTvStatus.setText((CharSequence) items.get(options1));
  }
}
