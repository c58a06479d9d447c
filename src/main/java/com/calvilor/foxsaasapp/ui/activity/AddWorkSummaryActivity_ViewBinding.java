/*
 * Connects the activity's layout to its view fields and click handling, and undoes that on unbind.
 * The constructor looks up each view by id, casts it, stores it on the activity and attaches a
 * separate listener object built from this binding and the activity. The back and release views
 * get listeners but no activity field. unbind clears the activity fields and every listener, and
 * it may run only once per binding.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener.AddWorkSummaryClickListener;
import app.ui.listener.AddWorkSummaryBackClickListener;
import app.ui.listener.AddWorkSummaryReleaseClickListener;
import common.main.app.ui.callback.EndDateClickListener;
import common.main.app.ui.callback.ReviewerClickListener;
import common.main.app.ui.callback.SaveDraftClickListener;
import app.ui.listener.WorkSummaryClickListener;
import app.ui.listener.AddWorkSummaryStartDateClickListener;

import com.calvilor.foxsaasapp.R;

/**
 * Holds the activity and each clickable view so that unbind can reach them after construction.
 */
public class AddWorkSummaryActivity_ViewBinding implements Unbinder {
  public AddWorkSummaryActivity target;

  /**
   * These view fields exist only so unbind can detach their click listeners; each is set in the
   * constructor and cleared in unbind.
   */
  public View viewType;

  public View viewStartDate;

  public View viewEndDate;

  public View viewReviewer;

  public View viewSaveDraft;

  public View viewBack;

  public View viewCcTo;

  public View viewRelease;

  /**
   * Runs on the main thread. Each lookup through Utils throws with a message naming the field if
   * its id is missing, so the layout must contain every id used here.
   */
  @UiThread
  public AddWorkSummaryActivity_ViewBinding(AddWorkSummaryActivity target, View source) {
    this.target = target;

    View view;
    target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'mEtTitle'", EditText.class);
    // Each clickable view is looked up once, stored both in the activity field and in the matching
    // view field here, then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onClick'");
    target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
    viewType = view;
    view.setOnClickListener(new WorkSummaryClickListener(this,
      target));
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate' and method 'onClick'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'mTvStartDate'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new AddWorkSummaryStartDateClickListener(this,
      target));
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate' and method 'onClick'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new EndDateClickListener(this,
      target));
    target.mRlEndDate = Utils.findRequiredViewAsType(source, R.id.rl_end_date, "field 'mRlEndDate'", RelativeLayout.class);
    target.mEtWorkSummary = Utils.findRequiredViewAsType(source, R.id.et_work_summary, "field 'mEtWorkSummary'", EditText.class);
    target.mEtActionPlan = Utils.findRequiredViewAsType(source, R.id.et_action_plan, "field 'mEtActionPlan'", EditText.class);
    target.mEtExperience = Utils.findRequiredViewAsType(source, R.id.et_experience, "field 'mEtExperience'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reviewer, "field 'mTvReviewer' and method 'onClick'");
    target.mTvReviewer = Utils.castView(view, R.id.tv_reviewer, "field 'mTvReviewer'", TextView.class);
    viewReviewer = view;
    view.setOnClickListener(new ReviewerClickListener(this,
      target));
    // The tv_cancel view is the draft button, stored as mTvSaveDraft, which initView hides in edit
    // mode.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvSaveDraft' and method 'onClick'");
    target.mTvSaveDraft = Utils.castView(view, R.id.tv_cancel, "field 'mTvSaveDraft'", TextView.class);
    viewSaveDraft = view;
    view.setOnClickListener(new SaveDraftClickListener(this,
      target));
    view = Utils.findRequiredView(source, R.id.tv_cc_to, "field 'mTvCcTo' and method 'onClick'");
    target.mTvCcTo = Utils.castView(view, R.id.tv_cc_to, "field 'mTvCcTo'", TextView.class);
    viewCcTo = view;
    view.setOnClickListener(new AddWorkSummaryClickListener(this,
      target));
    // Back and release have no activity field; only this binding keeps references to them.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new AddWorkSummaryBackClickListener(this,
      target));
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    viewRelease = view;
    view.setOnClickListener(new AddWorkSummaryReleaseClickListener(this,
      target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the lines below can still null the
    // activity's fields.
    AddWorkSummaryActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtTitle = null;
    target.mTvType = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mRlEndDate = null;
    target.mEtWorkSummary = null;
    target.mEtActionPlan = null;
    target.mEtExperience = null;
    target.mTvReviewer = null;
    target.mTvSaveDraft = null;
    target.mTvCcTo = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // binding or the activity.
    viewType.setOnClickListener(null);
    viewType = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewReviewer.setOnClickListener(null);
    viewReviewer = null;
    viewSaveDraft.setOnClickListener(null);
    viewSaveDraft = null;
    viewCcTo.setOnClickListener(null);
    viewCcTo = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRelease.setOnClickListener(null);
    viewRelease = null;
  }
}
