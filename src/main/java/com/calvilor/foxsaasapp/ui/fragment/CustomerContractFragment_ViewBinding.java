/*
 * Binds the fragment's mRvList to R.id.rv_list, failing at bind time if that view is missing;
 * unbind clears the field and target, so a second call throws.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class CustomerContractFragment_ViewBinding implements Unbinder {
  public CustomerContractFragment target;

  @UiThread
  public CustomerContractFragment_ViewBinding(CustomerContractFragment target,
      View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerContractFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.mRvList = null;
  }
}
