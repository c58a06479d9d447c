/*
 * Binds AddDepartmentActivity's name field and parent label into its public fields. It gives the
 * back button, the submit text and the parent row each a listener of its own class. unbind
 * reverses all of it and throws if the bindings were already cleared. mTvSuperior is assigned
 * here, so AddDepartmentActivity.initView can set its text only after this constructor has run.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.AddDepartmentClick;
import app.ui.listener.AddDepartmentSubmitClick;
import app.ui.listener.AddDepartmentClickListener;

import com.calvilor.foxsaasapp.R;

public class AddDepartmentActivity_ViewBinding implements Unbinder {
    public AddDepartmentActivity target;

    @UiThread
    public AddDepartmentActivity_ViewBinding(AddDepartmentActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source, so the layout must contain all five
        // ids.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.add_department_etName, "field 'mEtName'", EditText.class);
        target.mTvSuperior = Utils.findRequiredViewAsType(source, R.id.add_department_tvSuperior, "field 'mTvSuperior'", TextView.class);
        view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onClick'");
        view.setOnClickListener(new AddDepartmentClick(this, target));
        view2 = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onClick'");
        view2.setOnClickListener(new AddDepartmentSubmitClick(this, target));
        view4 = Utils.findRequiredView(source, R.id.add_department_rlSuperior, "method 'onClick'");
        view4.setOnClickListener(new AddDepartmentClickListener(this, target));
    }

    public View view, view2, view4;

    @CallSuper
    @Override
    public void unbind() {
        AddDepartmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any later use of mEtName or mTvSuperior fails instead of touching a
        // detached view.
        target.mEtName = null;
        target.mTvSuperior = null;

        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
