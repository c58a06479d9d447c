/*
 * Fills LoginNextActivity's eight view fields from the inflated layout and gives the area code
 * label, the send-code label and the login button each their own click listener. The three
 * clickable views are kept in fields so unbind can remove their listeners. unbind works once: it
 * drops the target, nulls every bound field and detaches the listeners, and it throws if called
 * again.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.LoginNextBindingClick;
import app.ui.listener.LoginNextVerificationCodeBindingClick;
import app.ui.listener.LoginNextLoginBindingClick;

import com.calvilor.foxsaasapp.R;

public class LoginNextActivity_ViewBinding implements Unbinder {
  public LoginNextActivity target;

  public View viewAreaCode;

  public View viewVerificationCode;

  public View viewLogin;

  @UiThread
  public LoginNextActivity_ViewBinding(final LoginNextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the typed lookups also throw when the
    // view has a different class. A layout without any of these ids therefore fails here rather
    // than later with a null field.
    view = Utils.findRequiredView(source, R.id.tv_login_area_code, "field 'mTvLoginAreaCode' and method 'onViewClicked'");
    target.mTvLoginAreaCode = Utils.castView(view, R.id.tv_login_area_code, "field 'mTvLoginAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new LoginNextBindingClick(this, target));
    // Views without click handling are looked up by type only and are not stored here, since
    // unbind simply nulls them on the target.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'mTvVerificationCode' and method 'onViewClicked'");
    target.mTvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'mTvVerificationCode'", TextView.class);
    viewVerificationCode = view;
    view.setOnClickListener(new LoginNextVerificationCodeBindingClick(this, target));
    target.mRlVerificationCode = Utils.findRequiredViewAsType(source, R.id.rl_verification_code, "field 'mRlVerificationCode'", RelativeLayout.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mRlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'mRlPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new LoginNextLoginBindingClick(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginAreaCode = null;
    target.mEtPhone = null;
    target.mEtVerificationCode = null;
    target.mTvVerificationCode = null;
    target.mRlVerificationCode = null;
    target.mEtPassword = null;
    target.mRlPassword = null;
    target.mBtnLogin = null;

    // The listeners are removed through the views stored at bind time, which is why those views
    // were kept; the target's fields are already null by this point.
    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewVerificationCode.setOnClickListener(null);
    viewVerificationCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
