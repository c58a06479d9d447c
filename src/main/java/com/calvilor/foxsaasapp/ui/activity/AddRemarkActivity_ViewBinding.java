/*
 * Connects AddRemarkActivity to its layout: the constructor finds the remark box and the title and
 * stores them on the activity, then attaches listeners to the left and right toolbar views and the
 * commit view. unbind undoes this by clearing the activity fields and removing each listener.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.AddRemarkBindingListener;
import app.ui.listener.AddRemarkClickListener;
import app.ui.listener.AddRemarkSaveListener;

import com.calvilor.foxsaasapp.R;

public class AddRemarkActivity_ViewBinding implements Unbinder {
  public AddRemarkActivity target;

  public View viewToolbarLeft;

  public View viewToolbarRight;

  public View viewCommitRemark;

  @UiThread
  public AddRemarkActivity_ViewBinding(final AddRemarkActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error that includes the description string if the id is
    // missing or the view has the wrong type, so the layout must contain all three clickable ids
    // and both field ids.
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.white_toolbar_title, "field 'mTitle'", TextView.class);
    // Each view is stored in a field so that unbind can remove its listener later; each listener
    // is given both this binding and the activity.
    view = Utils.findRequiredView(source, R.id.white_toolbar_left, "method 'onClick'");
    viewToolbarLeft = view;
    view.setOnClickListener(new AddRemarkBindingListener(this, target));
    view = Utils.findRequiredView(source, R.id.white_toolbar_tvRight, "method 'onClick'");
    viewToolbarRight = view;
    view.setOnClickListener(new AddRemarkClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_commit_remark, "method 'save'");
    viewCommitRemark = view;
    view.setOnClickListener(new AddRemarkSaveListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AddRemarkActivity target = this.target;
    // target is cleared before anything else, so a second call to unbind fails here instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRemark = null;
    target.mTitle = null;

    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewCommitRemark.setOnClickListener(null);
    viewCommitRemark = null;
  }
}
