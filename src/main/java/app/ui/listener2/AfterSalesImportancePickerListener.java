/*
 * Shows the importance level chosen in an options picker on the after-sales form, looking the
 * label up in the same list the picker was filled from.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;

import java.util.ArrayList;

public class AfterSalesImportancePickerListener implements OnOptionsSelectListener {
  public final AddEditAfterSalesRecordFragment fragment;
  public final ArrayList items;

  public AfterSalesImportancePickerListener(AddEditAfterSalesRecordFragment fragment, ArrayList items) {
    this.fragment = fragment;
    this.items = items;
  }

  @Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
    // Only the first column index is read; the entry is cast to CharSequence, so the list must
    // hold text, and an out-of-range index makes ArrayList.get throw.
    fragment.mTvImportance.setText((CharSequence) items.get(options1));
  }
}
