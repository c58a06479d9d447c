/*
 * Sends clicks from a view on the sales opportunity add or edit screen to the fragment's onClick,
 * after ButterKnife's debouncing base class has filtered out taps that arrive too close together.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment_ViewBinding;

public class SalesOpportunityCancelListener extends DebouncingOnClickListener {
  public final AddEditSalesOpportunityFragment fragment;

  /**
   * The binding is taken but not stored; only the fragment is kept.
   */
  public SalesOpportunityCancelListener(AddEditSalesOpportunityFragment_ViewBinding binding,
                                        AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
