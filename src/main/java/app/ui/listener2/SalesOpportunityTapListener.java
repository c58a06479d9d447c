/*
 * Forwards debounced clicks from the sales opportunity form to the fragment's onClick; the
 * ButterKnife base class drops taps that come too quickly after a handled one.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment_ViewBinding;

public class SalesOpportunityTapListener extends DebouncingOnClickListener {
  public final AddEditSalesOpportunityFragment fragment;

  /**
   * The binding argument is unused here; the fragment is the sole stored reference.
   */
  public SalesOpportunityTapListener(AddEditSalesOpportunityFragment_ViewBinding binding,
                                     AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
