package app.ui.listener2;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment_ViewBinding;

/**
 * Another AddEditSalesOpportunityFragment forwarder; each click reaches fragment.onClick and the
 * binding is dropped.
 */
public class SalesOpportunityTapListener extends b_2 {
  public final AddEditSalesOpportunityFragment fragment;

  public SalesOpportunityTapListener(AddEditSalesOpportunityFragment_ViewBinding binding,
                                     AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onClick(view);
  }
}
