/*
 * Fills the fragment's mRvList from the inflated root and nulls it again on unbind; the root must
 * contain a RecyclerView with id rv_list or the lookup throws.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;

public class CustomerFollowUpFragment_ViewBinding implements Unbinder {
    public CustomerFollowUpFragment target;

    @UiThread
    public CustomerFollowUpFragment_ViewBinding(CustomerFollowUpFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerFollowUpFragment target = this.target;
        // A second unbind throws here, because target was already cleared by the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvList = null;
    }
}
