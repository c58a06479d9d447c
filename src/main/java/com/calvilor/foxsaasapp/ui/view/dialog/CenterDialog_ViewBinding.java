/*
 * Connects a CenterDialog to an inflated view tree in the Butter Knife style. The constructor
 * looks up the dialog's title, message, both buttons and the divider by id and assigns them to the
 * target's fields. unbind() later clears those fields and detaches the target.
 */
package com.calvilor.foxsaasapp.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;

public class CenterDialog_ViewBinding implements Unbinder {
  public CenterDialog target;

  @UiThread
  public CenterDialog_ViewBinding(CenterDialog target, View source) {
    this.target = target;

    // Each required lookup fails binding outright if the id is absent or the view has the wrong
    // type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.center_dialog_title, "field 'mTitle'", TextView.class);
    target.mMsg = Utils.findRequiredViewAsType(source, R.id.center_dialog_msg, "field 'mMsg'", TextView.class);
    target.mNegative = Utils.findRequiredViewAsType(source, R.id.center_dialog_negative, "field 'mNegative'", Button.class);
    target.mVerticalLine = Utils.findRequiredView(source, R.id.center_dialog_vertical_line, "field 'mVerticalLine'");
    target.mPositive = Utils.findRequiredViewAsType(source, R.id.center_dialog_positive, "field 'mPositive'", Button.class);
    // Looks up the root only to require that it exists; the result is not stored on the target.
    RelativeLayout root = Utils.findRequiredViewAsType(source, R.id.center_dialog_root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterDialog target = this.target;
    // A second call to unbind() throws, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mMsg = null;
    target.mNegative = null;
    target.mVerticalLine = null;
    target.mPositive = null;
  }
}
