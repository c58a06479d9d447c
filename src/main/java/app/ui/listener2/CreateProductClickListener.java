/*
 * Click handler that asks the sales opportunity form to add one more product view, passing null as
 * the argument to createProductView.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

public class CreateProductClickListener implements View.OnClickListener {
  public final AddEditSalesOpportunityFragment fragment;

  public CreateProductClickListener(AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    this.fragment.createProductView(null);
  }
}
