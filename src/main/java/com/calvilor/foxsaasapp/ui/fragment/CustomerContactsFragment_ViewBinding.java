/*
 * Connects CustomerContactsFragment to its layout: the constructor finds the rv_list view in the
 * inflated source and stores it in the fragment's mRvList, and unbind clears both that field and
 * the target.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class CustomerContactsFragment_ViewBinding implements Unbinder {
    public CustomerContactsFragment target;

    @UiThread
    public CustomerContactsFragment_ViewBinding(CustomerContactsFragment target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerContactsFragment target = this.target;
        // Because target is nulled on the first call, calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
    }
}
