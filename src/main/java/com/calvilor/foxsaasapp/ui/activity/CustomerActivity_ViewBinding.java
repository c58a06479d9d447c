/*
 * Butter Knife binding for CustomerActivity. It finds the content container and the title text by
 * id and attaches a listener to the title bar back icon. unbind clears both fields and the
 * listener, and throws IllegalStateException if called a second time.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.CustomerBackClickListener;

import com.calvilor.foxsaasapp.R;

public class CustomerActivity_ViewBinding implements Unbinder {
  public CustomerActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  public View backView;

  @UiThread
  public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mFl_content_container = Utils.findRequiredViewAsType(source, R.id.fl_content_container, "field 'mFl_content_container'", FrameLayout.class);
    target.mTv_title_bar_name = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_name, "field 'mTv_title_bar_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new CustomerBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFl_content_container = null;
    target.mTv_title_bar_name = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
