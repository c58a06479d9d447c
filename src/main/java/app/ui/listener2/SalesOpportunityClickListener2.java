package app.ui.listener2;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment_ViewBinding;

/**
 * Routes clicks to AddEditSalesOpportunityFragment.onClick. The binding argument is not kept.
 */
public class SalesOpportunityClickListener2 extends b_2 {

  public final AddEditSalesOpportunityFragment fragment;

  public SalesOpportunityClickListener2(AddEditSalesOpportunityFragment_ViewBinding target, AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onClick(view);
  }
}
