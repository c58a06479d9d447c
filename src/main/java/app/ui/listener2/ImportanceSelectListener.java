/*
 * Shows the importance option chosen in an options picker on the sales opportunity form, by
 * looking up the chosen index in items.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

import java.util.ArrayList;

public class ImportanceSelectListener implements com.bigkoo.pickerview.listener.OnOptionsSelectListener {
  public final AddEditSalesOpportunityFragment fragment;
  public final ArrayList items;

  public ImportanceSelectListener(AddEditSalesOpportunityFragment fragment, ArrayList items) {
    this.fragment = fragment;
    this.items = items;
  }

  // Receives the indices of the picked options; only the first one is used.
  @Override
  public void onOptionsSelect(int option1, int option2, int option3, View view) {
    // items must hold CharSequence values at the picker's indices; any other type fails the cast,
    // and an index out of range throws.
    this.fragment.mTvImportance.setText((CharSequence) this.items.get(option1));
  }
}
