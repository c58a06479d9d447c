/*
 * Wires MeSetPasswordActivity's views. The constructor looks up the old, new and confirm password
 * EditTexts by id and attaches a ForgetPasswordClickListener to the forget-password view; unbind
 * reverses this. Utils.findRequiredView throws when an id is absent, so the layout must contain
 * all four ids.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.ForgetPasswordClickListener;

import com.calvilor.foxsaasapp.R;

/**
 * 设置密码页面
 */

public class MeSetPasswordActivity_ViewBinding implements Unbinder {

    @UiThread
    public MeSetPasswordActivity_ViewBinding(final MeSetPasswordActivity target, View
            source) {
        mTarget = target;
        target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field " +
                "'mEtOldPwd'", EditText.class);
        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field " +
                "'mEtNewPwd'", EditText.class);
        target.mEtCheckNewPwd = Utils.findRequiredViewAsType(source, R.id
                .et_check_new_pwd, "field 'mEtCheckNewPwd'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method " +
                "'onViewClicked'");
        // The view is kept only so unbind can remove its listener later.
        mForgetPasswordView = view;
        view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    }

    public MeSetPasswordActivity mTarget;

    @CallSuper
    @Override
    public void unbind() {
        MeSetPasswordActivity  target = mTarget;
        // The first unbind sets mTarget to null, so a second call always ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        mTarget = null;
        target.mEtOldPwd = null;
        target.mEtNewPwd = null;
        target.mEtCheckNewPwd = null;
        // Detaching the listener means the view no longer holds the binding and activity that the
        // listener was built with.
        mForgetPasswordView.setOnClickListener(null);
        mForgetPasswordView = null;
    }

    public View mForgetPasswordView;
}
