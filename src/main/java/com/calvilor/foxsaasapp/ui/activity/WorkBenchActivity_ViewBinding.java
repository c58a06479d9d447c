/*
 * Connects the work bench activity to its layout: it stores the title and the two tab marker views
 * in the activity's fields. It also attaches listeners, each built from this binding and the
 * activity, to the back button and the two tabs. The required-view lookups throw if an id is
 * absent. unbind clears the fields and listeners and can run only once.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.WorkBenchBackClickListener;
import app.ui.listener.FollowupRecordClickListener;
import app.ui.listener.WorkBenchWorkSummaryClickListener;

import com.calvilor.foxsaasapp.R;

public class WorkBenchActivity_ViewBinding implements Unbinder {
  public WorkBenchActivity target;

  /**
   * These three views exist only for clicks, so the binding keeps them itself so that unbind can
   * detach their listeners.
   */
  public View viewTitleBarBack;

  public View viewFollowupRecord;

  public View viewWorkSummary;

  @UiThread
  public WorkBenchActivity_ViewBinding(final WorkBenchActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitleBarName = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_name, "field 'mTvTitleBarName'", TextView.class);
    target.mTvFollowupRecord_ = Utils.findRequiredViewAsType(source, R.id.tv_followup_record_, "field 'mTvFollowupRecord_'", TextView.class);
    target.mTvWorkSummary_ = Utils.findRequiredViewAsType(source, R.id.tv_work_summary_, "field 'mTvWorkSummary_'", TextView.class);
    // Looked up only to attach a listener; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
    viewTitleBarBack = view;
    view.setOnClickListener(new WorkBenchBackClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_followup_record, "method 'onClick'");
    viewFollowupRecord = view;
    view.setOnClickListener(new FollowupRecordClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_work_summary, "method 'onClick'");
    viewWorkSummary = view;
    view.setOnClickListener(new WorkBenchWorkSummaryClickListener(this,target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBenchActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitleBarName = null;
    target.mTvFollowupRecord_ = null;
    target.mTvWorkSummary_ = null;

    // Listeners are detached through the stored views before those references are dropped.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewFollowupRecord.setOnClickListener(null);
    viewFollowupRecord = null;
    viewWorkSummary.setOnClickListener(null);
    viewWorkSummary = null;
  }
}
