/*
 * Attaches click listeners to AccountSafeActivity's two rows. rl_set_password and rl_exit_login
 * each get their own listener class, and unbind removes both listeners and drops the references.
 * No fields are set on the target, because the activity declares no view fields. A second unbind
 * throws IllegalStateException.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.AccountSafeClick;
import app.ui.listener.AccountSafeBackClick;

import com.calvilor.foxsaasapp.R;

public class AccountSafeActivity_ViewBinding implements Unbinder {
    public AccountSafeActivity target;

    @UiThread
    public AccountSafeActivity_ViewBinding(AccountSafeActivity target, View source) {
        this.target = target;

        view = Utils.findRequiredView(source, R.id.rl_set_password, "method 'onViewClicked'");
        view.setOnClickListener(new AccountSafeClick(this, target));
        view2 = Utils.findRequiredView(source, R.id.rl_exit_login, "method 'onViewClicked'");
        view2.setOnClickListener(new AccountSafeBackClick(this, target));
    }

    public View view, view2;

    @CallSuper
    @Override
    public void unbind() {
        AccountSafeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
