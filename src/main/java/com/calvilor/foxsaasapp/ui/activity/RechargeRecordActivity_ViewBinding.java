/*
 * Binds RechargeRecordActivity's list, empty view and empty-message fields from the layout, and
 * routes back-arrow clicks through RechargeRecordBindingClick. unbind clears those fields and the
 * back arrow's listener, and throws IllegalStateException if it is called a second time.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.ui.listener.RechargeRecordBindingClick;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RechargeRecordActivity_ViewBinding implements Unbinder {

    public RechargeRecordActivity target;
    /**
     * Back arrow view kept so that unbind can remove its listener.
     */
    public View backView;

    @UiThread
    public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recharge_record_RecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        // The empty view is looked up as a plain View, while only its text child is typed.
        target.mEmptyView = Utils.findRequiredView(source, R.id.contacts_search_empty_view, "field 'mEmptyView'");
        target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'mEmptyTv'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new RechargeRecordBindingClick(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null first makes a repeat unbind fail straight away.
        this.target = null;

        target.mRecyclerView = null;
        target.mEmptyView = null;
        target.mEmptyTv = null;
        backView.setOnClickListener(null);
        backView = null;

    }

}
