/*
 * Binds the SMS verification screen's views into the target activity's fields and attaches click
 * listeners to the verification-code text and the submit button. The constructor must run on the
 * UI thread after the layout is inflated. unbind later clears the same fields and listeners.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.listener.SmsVerificationButtonListener;
import app.ui.listener.SmsVerificationViewListener;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class SmsVerificationActivity_ViewBinding implements Unbinder {
    public SmsVerificationActivity target;
    /**
     * Kept so unbind can still reach the view and detach its listener after the target's own field
     * has been set to null.
     */
    public View mTvVerificationCodeView;
    public View mBtnSubmitView;

    @UiThread
    public SmsVerificationActivity_ViewBinding(final SmsVerificationActivity target, View source) {
        this.target = target;

        View view;
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        // Looked up once as a plain View because it serves as both a field and a click source; it
        // is cast afterwards. The description string only appears in the exception Butter Knife
        // throws when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
        target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
        mTvVerificationCodeView = view;
        view.setOnClickListener(new SmsVerificationButtonListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
        target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        mBtnSubmitView = view;
        view.setOnClickListener(new SmsVerificationViewListener(this, target));
        target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SmsVerificationActivity target = this.target;
        // A second call throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtVerificationCode = null;
        target.mTvVerificationCode = null;
        target.mBtnSubmit = null;
        target.mTvMobile = null;
        target.mTvTime = null;

        // Listeners are removed through the binding's own references, since the target fields were
        // cleared just above.
        mTvVerificationCodeView.setOnClickListener(null);
        mTvVerificationCodeView = null;
        mBtnSubmitView.setOnClickListener(null);
        mBtnSubmitView = null;
    }
}
