/*
 * Relays debounced clicks on the sales opportunity form to the fragment's onClick, so the
 * fragment's view-based dispatch decides the action and the ButterKnife base suppresses rapid
 * repeats.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment_ViewBinding;

public class SalesOpportunityClickListener extends DebouncingOnClickListener {
  public final AddEditSalesOpportunityFragment fragment;

  /**
   * Only the fragment reference is held; the binding parameter is not kept.
   */
  public SalesOpportunityClickListener(AddEditSalesOpportunityFragment_ViewBinding binding,
                                       AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
