/*
 * Connects FollowUpFragment's view fields and add button to the views in its inflated layout, and
 * undoes that in unbind.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.FollowUpClickListener;

import com.calvilor.foxsaasapp.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FollowUpFragment_ViewBinding implements Unbinder {
  public FollowUpFragment target;

  /**
   * Kept so unbind can remove the click listener set in the constructor.
   */
  public View addVisitReportView;

  @UiThread
  public FollowUpFragment_ViewBinding(final FollowUpFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout, naming the field or method
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.followUp_XRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, R.id.followUp_empty_view, "field 'mEmptyView'");
    target.mTvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'mTvEmptyMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.followUp_add_visit_report, "method 'onClick'");
    addVisitReportView = view;
    // Clicks go through FollowUpClickListener, which receives both this binding and the fragment.
    view.setOnClickListener(new FollowUpClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowUpFragment target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mTvEmptyMsg = null;

    addVisitReportView.setOnClickListener(null);
    addVisitReportView = null;
  }
}
