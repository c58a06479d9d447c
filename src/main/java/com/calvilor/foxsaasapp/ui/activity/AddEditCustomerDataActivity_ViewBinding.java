/*
 * Binds AddEditCustomerDataActivity's back arrow and title text into its fields and attaches a
 * listener to the back arrow. The arrow is looked up once and used both as the field and as the
 * click target. view1 keeps it for unbind, which detaches the listener and nulls the references; a
 * second unbind throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.AddEditCustomerDataClickListener;

import com.calvilor.foxsaasapp.R;

public class AddEditCustomerDataActivity_ViewBinding implements Unbinder {
    public AddEditCustomerDataActivity target;

    @UiThread
    public AddEditCustomerDataActivity_ViewBinding(AddEditCustomerDataActivity target, View source) {
        this.target = target;

        // castView checks the type of the view already found, so one lookup serves both the field
        // and the click binding.
        View view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'mIvTitleBarBack' and method 'onClick'");
        target.mIvTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'mIvTitleBarBack'", ImageView.class);
        view1 = view;
        view.setOnClickListener(new AddEditCustomerDataClickListener(this, target));
        target.mTvTitleBarName = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_name, "field 'mTvTitleBarName'", TextView.class);
    }

    public View view1;

    @CallSuper
    @Override
    public void unbind() {
        AddEditCustomerDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTitleBarBack = null;
        target.mTvTitleBarName = null;

        view1.setOnClickListener(null);
        view1 = null;
    }
}
