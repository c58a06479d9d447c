/*
 * Connects LoginActivity's public view fields to the inflated layout and attaches click listeners
 * to the area code label and the next button. Those two views are kept so that unbind can detach
 * them later. unbind may run only once: it clears the target, nulls the three fields and removes
 * both listeners, and a second call throws.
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

import app.ui.listener.LoginBindingClickListener;
import app.ui.listener.LoginViewClickListener;

import com.calvilor.foxsaasapp.R;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity target;

  public View viewAreaCode;

  public View viewLoginNext;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView likewise fails on
    // a wrong type; the message text names the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_login_area_code, "field 'mTvLoginAreaCode' and method 'onViewClicked'");
    target.mTvLoginAreaCode = Utils.castView(view, R.id.tv_login_area_code, "field 'mTvLoginAreaCode'", TextView.class);
    viewAreaCode = view;
    view.setOnClickListener(new LoginViewClickListener(this, target));
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_next, "field 'mBtnLoginNext' and method 'onViewClicked'");
    target.mBtnLoginNext = Utils.castView(view, R.id.btn_login_next, "field 'mBtnLoginNext'", Button.class);
    viewLoginNext = view;
    view.setOnClickListener(new LoginBindingClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Because target is cleared before the field resets, this guard throws on any later call
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLoginAreaCode = null;
    target.mEtLoginPhone = null;
    target.mBtnLoginNext = null;

    viewAreaCode.setOnClickListener(null);
    viewAreaCode = null;
    viewLoginNext.setOnClickListener(null);
    viewLoginNext = null;
  }
}
