/*
 * Routes debounced clicks on the sales opportunity add or edit form to the fragment's onClick,
 * which picks the action by view; rapid repeat taps are dropped by the ButterKnife base class
 * first.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment_ViewBinding;

public class SalesOpportunityActionListener extends DebouncingOnClickListener {
  public final AddEditSalesOpportunityFragment fragment;

  /**
   * Only the fragment is stored; the binding argument is not kept.
   */
  public SalesOpportunityActionListener(AddEditSalesOpportunityFragment_ViewBinding binding,
                                        AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
