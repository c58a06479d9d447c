/*
 * Connects RegisterActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's public fields. It also attaches click listeners to the three clickable
 * views and keeps those views so unbind can detach them. unbind undoes all of this once and throws
 * on a second call. The description strings name the field and the onViewClicked handler, and
 * ButterKnife's Utils puts them in its error when a required view is missing or of the wrong type.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.saas.core.ui.listener.RegisterAreaCodeListener;
import app.saas.core.ui.listener.RegisterButtonListener;
import app.saas.core.ui.listener.RegisterVerificationListener;

import com.calvilor.foxsaasapp.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here as its "already cleared"
     * marker.
     */
    public RegisterActivity target;

    /**
     * Kept apart from the activity fields so unbind can still remove the listeners after it has
     * nulled those fields.
     */
    public View viewRegisterAreaCode;
    public View viewVerificationCode;
    public View viewRegister;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        this.target = target;

        View view;
        // One local view is reused for each clickable id: it is looked up, cast into the field,
        // remembered, then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_register_area_code, "field 'mTvRegisterAreaCode' and method 'onViewClicked'");
        target.mTvRegisterAreaCode = Utils.castView(view, R.id.tv_register_area_code, "field 'mTvRegisterAreaCode'", TextView.class);
        viewRegisterAreaCode = view;
        // Each listener receives both this binding and the activity.
        view.setOnClickListener(new RegisterAreaCodeListener(this, target));
        // The two EditTexts are only stored in fields and get no click handling, so no view is
        // kept for them here.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
        target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
        viewVerificationCode = view;
        view.setOnClickListener(new RegisterVerificationListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onViewClicked'");
        target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
        viewRegister = view;
        view.setOnClickListener(new RegisterButtonListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a second call stops at the check above instead of working on fields
        // that are already null.
        this.target = null;

        target.mTvRegisterAreaCode = null;
        target.mEtPhone = null;
        target.mEtVerificationCode = null;
        target.mTvVerificationCode = null;
        target.mBtnRegister = null;

        // Listeners are removed through the kept views because the activity fields were just set
        // to null.
        viewRegisterAreaCode.setOnClickListener(null);
        viewRegisterAreaCode = null;
        viewVerificationCode.setOnClickListener(null);
        viewVerificationCode = null;
        viewRegister.setOnClickListener(null);
        viewRegister = null;
    }
}
