/*
 * Each product row gets its own instance holding that row's view, so a click removes exactly that
 * row from the product container and leaves the others in place.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

public class RemoveProductClickListener implements View.OnClickListener {
  public final AddEditSalesOpportunityFragment fragment;
  public final View productView;

  public RemoveProductClickListener(AddEditSalesOpportunityFragment fragment, View productView) {
    this.fragment = fragment;
    this.productView = productView;
  }

  @Override
  public void onClick(View view) {
    this.fragment.mLlProductContainer.removeView(this.productView);
  }
}
