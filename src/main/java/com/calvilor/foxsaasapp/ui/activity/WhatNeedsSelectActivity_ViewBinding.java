/*
 * Connects the select activity to its layout by looking up seven views by id and storing them in
 * the activity's fields. It also attaches listeners to the clear and confirm views, each built
 * from this binding and the activity. The Butter Knife lookups throw if an id is missing or the
 * view has the wrong type, so the layout must contain all of them. unbind undoes this and can run
 * only once.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.WhatNeedsClickListener;
import app.ui.listener.WhatNeedsSaveClickListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout.TagFlowLayout;

public class WhatNeedsSelectActivity_ViewBinding implements Unbinder {
  public WhatNeedsSelectActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's own field has been nulled.
   */
  public View viewFilterClearOption;

  public View viewFilterDetermine;

  @UiThread
  public WhatNeedsSelectActivity_ViewBinding(final WhatNeedsSelectActivity target, View source) {
    this.target = target;

    View view;
    target.mFilterSelectOption = Utils.findRequiredViewAsType(source, R.id.filter_select_option, "field 'mFilterSelectOption'", TextView.class);
    target.mFilterTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.filter_TagFlowLayout, "field 'mFilterTagFlowLayout'", TagFlowLayout.class);
    target.mFilterLlContainer = Utils.findRequiredViewAsType(source, R.id.filter_ll_container, "field 'mFilterLlContainer'", LinearLayout.class);
    target.mFilterFirstMenu = Utils.findRequiredViewAsType(source, R.id.filter_first_menu, "field 'mFilterFirstMenu'", RecyclerView.class);
    target.mFilterSecondMenu = Utils.findRequiredViewAsType(source, R.id.filter_second_menu, "field 'mFilterSecondMenu'", RecyclerView.class);
    // The returned view is used three times: cast into the activity field, kept here, and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.filter_clear_option, "field 'mFilterClearOption' and method 'onClick'");
    target.mFilterClearOption = Utils.castView(view, R.id.filter_clear_option, "field 'mFilterClearOption'", TextView.class);
    viewFilterClearOption = view;
    // The listener receives both this binding and the activity.
    view.setOnClickListener(new WhatNeedsClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.filter_determine, "field 'mFilterDetermine' and method 'onClick'");
    target.mFilterDetermine = Utils.castView(view, R.id.filter_determine, "field 'mFilterDetermine'", TextView.class);
    viewFilterDetermine = view;
    view.setOnClickListener(new WhatNeedsSaveClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WhatNeedsSelectActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first; the activity's fields are then nulled so the views are no
    // longer referenced from it.
    this.target = null;

    target.mFilterSelectOption = null;
    target.mFilterTagFlowLayout = null;
    target.mFilterLlContainer = null;
    target.mFilterFirstMenu = null;
    target.mFilterSecondMenu = null;
    target.mFilterClearOption = null;
    target.mFilterDetermine = null;

    // Listeners are removed through the views kept by this binding, since the activity fields are
    // already null.
    viewFilterClearOption.setOnClickListener(null);
    viewFilterClearOption = null;
    viewFilterDetermine.setOnClickListener(null);
    viewFilterDetermine = null;
  }
}
