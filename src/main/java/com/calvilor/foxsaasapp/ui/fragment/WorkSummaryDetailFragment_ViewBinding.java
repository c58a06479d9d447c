/*
 * Looks up fourteen TextViews in the work summary detail layout by id and stores them in the
 * WorkSummaryDetailFragment's fields, then clears those fields again in unbind. The constructor
 * runs on the UI thread with the inflated layout as source. Unbind can succeed only once, because
 * it nulls target and a second call throws.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvilor.foxsaasapp.R;

public class WorkSummaryDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. A null value marks this binding as already cleared.
   */
  public WorkSummaryDetailFragment target;

  @UiThread
  public WorkSummaryDetailFragment_ViewBinding(WorkSummaryDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.mTvPrincipalProfile = Utils.findRequiredViewAsType(source, R.id.tv_principal_profile, "field 'mTvPrincipalProfile'", TextView.class);
    target.mTvPrincipalName = Utils.findRequiredViewAsType(source, R.id.tv_principal_name, "field 'mTvPrincipalName'", TextView.class);
    target.mTvPrincipalPosition = Utils.findRequiredViewAsType(source, R.id.tv_principal_position, "field 'mTvPrincipalPosition'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSummaryDate = Utils.findRequiredViewAsType(source, R.id.tv_summary_date, "field 'mTvSummaryDate'", TextView.class);
    target.mTvSummaryType = Utils.findRequiredViewAsType(source, R.id.tv_summary_type, "field 'mTvSummaryType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvWorkSummary = Utils.findRequiredViewAsType(source, R.id.tv_work_summary, "field 'mTvWorkSummary'", TextView.class);
    target.mTvActionPlan = Utils.findRequiredViewAsType(source, R.id.tv_action_plan, "field 'mTvActionPlan'", TextView.class);
    target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'mTvExperience'", TextView.class);
    target.mTvReviewer = Utils.findRequiredViewAsType(source, R.id.tv_reviewer, "field 'mTvReviewer'", TextView.class);
    target.mTvCcTo = Utils.findRequiredViewAsType(source, R.id.tv_cc_to, "field 'mTvCcTo'", TextView.class);
    target.mTvFounder = Utils.findRequiredViewAsType(source, R.id.tv_founder, "field 'mTvFounder'", TextView.class);
    target.mTvCreatedDate = Utils.findRequiredViewAsType(source, R.id.tv_created_date, "field 'mTvCreatedDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the fields below can still be
    // cleared while any later unbind call hits the null check.
    WorkSummaryDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment no longer refers to views of a layout that has been
    // torn down.
    target.mTvPrincipalProfile = null;
    target.mTvPrincipalName = null;
    target.mTvPrincipalPosition = null;
    target.mTvTitle = null;
    target.mTvSummaryDate = null;
    target.mTvSummaryType = null;
    target.mTvStatus = null;
    target.mTvWorkSummary = null;
    target.mTvActionPlan = null;
    target.mTvExperience = null;
    target.mTvReviewer = null;
    target.mTvCcTo = null;
    target.mTvFounder = null;
    target.mTvCreatedDate = null;
  }
}
