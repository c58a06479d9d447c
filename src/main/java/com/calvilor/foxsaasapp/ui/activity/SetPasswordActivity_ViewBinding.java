/*
 * Binds the two password fields and the save button of SetPasswordActivity from the layout. Save
 * clicks go to onViewClicked through a listener that ignores rapid repeats. unbind clears the
 * fields and detaches the listener, and throws if the bindings were already cleared.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  public SetPasswordActivity target;

  public View savePasswordView;

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", EditText.class);
    target.mEtCheckPassword = Utils.findRequiredViewAsType(source, R.id.et_checkPassword, "field 'mEtCheckPassword'", EditText.class);
    // One lookup serves both the button field and the click target, and the error message names
    // both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_save_password, "field 'mBtnSavePassword' and method 'onViewClicked'");
    target.mBtnSavePassword = Utils.castView(view, R.id.btn_save_password, "field 'mBtnSavePassword'", Button.class);
    savePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPassword = null;
    target.mEtCheckPassword = null;
    target.mBtnSavePassword = null;

    // Detaching the listener drops the view's reference to the activity, which the anonymous class
    // holds.
    savePasswordView.setOnClickListener(null);
    savePasswordView = null;
  }
}
