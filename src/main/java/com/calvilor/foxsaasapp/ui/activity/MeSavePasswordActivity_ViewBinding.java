/*
 * Looks up the new-password and confirm-password inputs by id and stores them in the activity's
 * fields. unbind nulls both fields and throws IllegalStateException if it is called twice.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;

public class MeSavePasswordActivity_ViewBinding implements Unbinder {
  public MeSavePasswordActivity target;

  @UiThread
  public MeSavePasswordActivity_ViewBinding(MeSavePasswordActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the layout lacks the id.
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditText.class);
    target.mEtCheckNewPwd = Utils.findRequiredViewAsType(source, R.id.et_check_new_pwd, "field 'mEtCheckNewPwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeSavePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPwd = null;
    target.mEtCheckNewPwd = null;
  }
}
