/*
 * Binds the CRM fragment's two RecyclerViews from its layout when constructed and nulls them in
 * unbind, which can run only once per binding. The fragment gets this binding through
 * ButterKnife.bind in onCreateView and releases it in onDestroyView.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class CrmFunctionsFragment_ViewBinding implements Unbinder {
  public CrmFunctionsFragment target;

  @UiThread
  public CrmFunctionsFragment_ViewBinding(CrmFunctionsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout or the view found is not a
    // RecyclerView.
    target.mRvCustomerManagement = Utils.findRequiredViewAsType(source, R.id.rv_customer_management, "field 'mRvCustomerManagement'", RecyclerView.class);
    target.mRvMoreFunction = Utils.findRequiredViewAsType(source, R.id.rv_more_function, "field 'mRvMoreFunction'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CrmFunctionsFragment target = this.target;
    // Guards against a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCustomerManagement = null;
    target.mRvMoreFunction = null;
  }
}
