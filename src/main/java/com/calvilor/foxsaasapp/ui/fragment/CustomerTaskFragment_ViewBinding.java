/*
 * Connects CustomerTaskFragment to its layout: the constructor finds the list view and stores it
 * in mRvList, and unbind clears the field and its own link to the fragment.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class CustomerTaskFragment_ViewBinding implements Unbinder {
  public CustomerTaskFragment target;

  @UiThread
  public CustomerTaskFragment_ViewBinding(CustomerTaskFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks rv_list or it is not a RecyclerView.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerTaskFragment target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
