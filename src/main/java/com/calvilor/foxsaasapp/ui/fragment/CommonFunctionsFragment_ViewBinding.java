/*
 * Looks up CommonFunctionsFragment's RecyclerView in the inflated layout when ButterKnife.bind
 * runs in the fragment's onCreateView, and clears it again when unbind is called from
 * onDestroyView.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;

public class CommonFunctionsFragment_ViewBinding implements Unbinder {
  public CommonFunctionsFragment target;

  @UiThread
  public CommonFunctionsFragment_ViewBinding(CommonFunctionsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if rv_functions is absent from the layout or is not a
    // RecyclerView.
    target.mRvFunctions = Utils.findRequiredViewAsType(source, R.id.rv_functions, "field 'mRvFunctions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonFunctionsFragment target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFunctions = null;
  }
}
