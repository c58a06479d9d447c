/*
 * Attaches VisitListFragment's recycler view and root container from the inflated layout by id,
 * and clears both on unbind. A second unbind throws IllegalStateException, because the first call
 * sets target to null.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VisitListFragment_ViewBinding implements Unbinder {
    public VisitListFragment target;

    @UiThread
    public VisitListFragment_ViewBinding(VisitListFragment target, View source) {
        this.target = target;
        // The recycler is found by the daily_list_recyclerView id and must be an XRecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.daily_list_recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.fragment_report_container, "field 'mRootView'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VisitListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mRootView = null;
    }
}
