/*
 * Fills WhiteToolBar's view fields from a view hierarchy and clears them again. The constructor
 * looks up each required id, checks its type and assigns it to the target. unbind nulls the same
 * fields and drops the target, so it can run only once per binding.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.calvilor.foxsaasapp.R;

public class WhiteToolBar_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  public WhiteToolBar target;

  @UiThread
  public WhiteToolBar_ViewBinding(WhiteToolBar target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a mismatched layout
    // fails at bind time.
    target.mToolbarIvLeft = Utils.findRequiredViewAsType(source, R.id.white_toolbar_ivLeft, "field 'mToolbarIvLeft'", ImageView.class);
    target.mToolbarTvLeft = Utils.findRequiredViewAsType(source, R.id.white_toolbar_tvLeft, "field 'mToolbarTvLeft'", TextView.class);
    // Looked up so that the id is required, but the result is kept only in a local.
    RelativeLayout toolbarLeft = Utils.findRequiredViewAsType(source, R.id.white_toolbar_left, "field 'mToolbarLeft'", RelativeLayout.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.white_toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbarTvRight = Utils.findRequiredViewAsType(source, R.id.white_toolbar_tvRight, "field 'mToolbarTvRight'", TextView.class);
    target.mToolbarIvRight = Utils.findRequiredViewAsType(source, R.id.white_toolbar_ivRight, "field 'mToolbarIvRight'", ImageView.class);
    target.mToolbarRootView = Utils.findRequiredViewAsType(source, R.id.white_toolbar_rootView, "field 'mToolbarRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteToolBar target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the toolbar no longer holds its children through these fields.
    target.mToolbarIvLeft = null;
    target.mToolbarTvLeft = null;
    target.mToolbarTitle = null;
    target.mToolbarTvRight = null;
    target.mToolbarIvRight = null;
    target.mToolbarRootView = null;
  }
}
