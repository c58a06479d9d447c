/*
 * Connects SelectDepartmentActivity's list and toolbar title to the inflated layout in the style
 * of Butter Knife. It puts click listeners on the toolbar's left and right views and keeps both
 * views so unbind can detach them. unbind clears everything it set and throws if run twice.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import common.mobile.app.ui.listener.DepartmentBackClickListener;
import app.ui.listener.SelectDepartmentClickListener;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SelectDepartmentActivity_ViewBinding implements Unbinder {
    public SelectDepartmentActivity target;

    public View leftView;
    public View rightView;

    @UiThread
    public SelectDepartmentActivity_ViewBinding(final SelectDepartmentActivity target, View source) {
        this.target = target;

        View view;
        // Both required lookups throw if the id is missing or the view has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.select_department_RecyclerView,
                "field 'mRecyclerView'", XRecyclerView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.white_toolbar_title, "field 'mTvTitle'",
                TextView.class);
        // The two toolbar views have no fields on the activity; they are looked up only so they
        // can be given click listeners.
        view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onClick'");
        leftView = view;
        view.setOnClickListener(new DepartmentBackClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onClick'");
        rightView = view;
        view.setOnClickListener(new SelectDepartmentClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectDepartmentActivity target = this.target;
        // The first unbind nulls the target, so any later call is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecyclerView = null;
        target.mTvTitle = null;


        // Listeners are removed so the toolbar views stop referencing the binding and the
        // activity.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
