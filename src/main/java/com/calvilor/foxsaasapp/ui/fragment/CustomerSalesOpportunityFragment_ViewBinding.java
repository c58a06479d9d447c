/*
 * Connects CustomerSalesOpportunityFragment to its layout: the constructor finds the list view in
 * the inflated layout and stores it in mRvList, and unbind later clears it and the target.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class CustomerSalesOpportunityFragment_ViewBinding implements Unbinder {
  public CustomerSalesOpportunityFragment target;

  @UiThread
  public CustomerSalesOpportunityFragment_ViewBinding(CustomerSalesOpportunityFragment target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if rv_list is missing from the layout or is not a
    // RecyclerView, so a layout without it fails at bind time.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerSalesOpportunityFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
