/*
 * The constructor finds each required view in the source view, casts it, and stores it in the
 * ForgetPasswordActivity's fields. It also gives each of the three clickable views its own
 * listener class, keeping its own references to those views. unbind clears the activity's fields,
 * detaches those listeners and drops the references. It works only once.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.listener.ForgetPasswordSubmitClickListener;
import app.ui.listener.ForgetPasswordViewClickForwarder;
import app.ui.listener.ForgetPasswordViewClickListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

/**
 * Binds the password-recovery screen's fields and routes its three clickable views (area code,
 * "get code" and submit) to onViewClicked.
 */
public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    public ForgetPasswordActivity target;
    public View mTvUpdateAreaCodeView;
    public View mTvVerificationCodeView;
    public View mBtnUptatePwdView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_update_area_code, "field 'mTvUpdateAreaCode' and method 'onViewClicked'");
        target.mTvUpdateAreaCode = Utils.castView(view, R.id.tv_update_area_code, "field 'mTvUpdateAreaCode'", TextView.class);
        mTvUpdateAreaCodeView = view;
        // The listener is handed both the binding and the activity.
        view.setOnClickListener(new ForgetPasswordViewClickForwarder(this, target));
        target.mEtUpdatePhone = Utils.findRequiredViewAsType(source, R.id.et_update_phone, "field 'mEtUpdatePhone'", EditText.class);
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
        target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
        mTvVerificationCodeView = view;
        view.setOnClickListener(new ForgetPasswordViewClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_uptate_pwd, "field 'mBtnUptatePwd' and method 'onViewClicked'");
        target.mBtnUptatePwd = Utils.castView(view, R.id.btn_uptate_pwd, "field 'mBtnUptatePwd'", Button.class);
        mBtnUptatePwdView = view;
        view.setOnClickListener(new ForgetPasswordSubmitClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUpdateAreaCode = null;
        target.mEtUpdatePhone = null;
        target.mEtVerificationCode = null;
        target.mTvVerificationCode = null;
        target.mBtnUptatePwd = null;

        // Removing the listeners stops the views from holding the listener objects, which were
        // built with the binding and the activity.
        mTvUpdateAreaCodeView.setOnClickListener(null);
        mTvUpdateAreaCodeView = null;
        mTvVerificationCodeView.setOnClickListener(null);
        mTvVerificationCodeView = null;
        mBtnUptatePwdView.setOnClickListener(null);
        mBtnUptatePwdView = null;
    }
}
