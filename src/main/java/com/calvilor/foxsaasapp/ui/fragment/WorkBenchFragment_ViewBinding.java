/*
 * Connects a WorkBenchFragment to views in its inflated layout and undoes that link later. The
 * constructor looks up eight views by id. It stores the two indicator TextViews in the fragment's
 * fields, keeps every view in a field of its own, and gives each one a listener object built from
 * this binding and the fragment. unbind reverses all of this and must run once for each
 * construction, because a second call throws.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.WorkBenchClickListener;
import app.ui.listener2.WorkBenchClickListenerFive;
import app.ui.listener2.WorkBenchClickListenerFour;
import app.ui.listener2.WorkBenchClickListenerOne;
import app.ui.listener2.WorkBenchClickListenerSix;
import app.ui.listener2.WorkBenchClickListenerThree;
import app.ui.listener2.WorkBenchClickListenerTwo;
import app.ui.listener2.WorkBenchTapListener;

import com.calvilor.foxsaasapp.R;

public class WorkBenchFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a repeated call.
   */
  public WorkBenchFragment target;

  /**
   * Each clickable view is held so unbind can remove its listener later.
   */
  public View commonFunctionsIndicatorView;

  public View crmIndicatorView;

  public View awaitingReviewView;

  public View ccMeView;

  public View iSubmittedView;

  public View chartCenterView;

  public View commonFunctionsView;

  public View crmView;

  /**
   * Runs on the UI thread with source as the fragment's root view; each lookup below fails if its
   * id is absent from that layout.
   */
  @UiThread
  public WorkBenchFragment_ViewBinding(final WorkBenchFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is copied into its own field before
    // the next.
    View view;
    // ButterKnife's findRequiredView throws IllegalStateException naming the description when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.tv_common_functions_, "field 'mTvCommonFunctions_' and method 'onClick'");
    // castView fails with an IllegalStateException when the view is not a TextView.
    target.mTvCommonFunctions_ = Utils.castView(view, R.id.tv_common_functions_, "field 'mTvCommonFunctions_'", TextView.class);
    commonFunctionsIndicatorView = view;
    view.setOnClickListener(new WorkBenchClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.tv_crm_, "field 'mTvCrm_' and method 'onClick'");
    target.mTvCrm_ = Utils.castView(view, R.id.tv_crm_, "field 'mTvCrm_'", TextView.class);
    crmIndicatorView = view;
    view.setOnClickListener(new WorkBenchClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.tv_awaiting_review, "method 'onClick'");
    awaitingReviewView = view;
    view.setOnClickListener(new WorkBenchClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cc_me, "method 'onClick'");
    ccMeView = view;
    view.setOnClickListener(new WorkBenchClickListenerSix(this, target));
    view = Utils.findRequiredView(source, R.id.tv_i_submitted, "method 'onClick'");
    iSubmittedView = view;
    view.setOnClickListener(new WorkBenchClickListenerFive(this, target));
    view = Utils.findRequiredView(source, R.id.tv_chart_center, "method 'onClick'");
    chartCenterView = view;
    view.setOnClickListener(new WorkBenchClickListenerFour(this, target));
    // tv_common_functions and tv_crm are separate ids from the indicator views
    // tv_common_functions_ and tv_crm_ bound above.
    view = Utils.findRequiredView(source, R.id.tv_common_functions, "method 'onClick'");
    commonFunctionsView = view;
    view.setOnClickListener(new WorkBenchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_crm, "method 'onClick'");
    crmView = view;
    view.setOnClickListener(new WorkBenchTapListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkBenchFragment target = this.target;
    // Guards against unbinding twice, since the view fields below are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining teardown, so a later call fails at the guard.
    this.target = null;

    // Only the two fragment fields set by the constructor are reset; the other views were never
    // stored on the fragment.
    target.mTvCommonFunctions_ = null;
    target.mTvCrm_ = null;

    // Removing each listener drops its references to this binding and the fragment before the view
    // field is cleared.
    commonFunctionsIndicatorView.setOnClickListener(null);
    commonFunctionsIndicatorView = null;
    crmIndicatorView.setOnClickListener(null);
    crmIndicatorView = null;
    awaitingReviewView.setOnClickListener(null);
    awaitingReviewView = null;
    ccMeView.setOnClickListener(null);
    ccMeView = null;
    iSubmittedView.setOnClickListener(null);
    iSubmittedView = null;
    chartCenterView.setOnClickListener(null);
    chartCenterView = null;
    commonFunctionsView.setOnClickListener(null);
    commonFunctionsView = null;
    crmView.setOnClickListener(null);
    crmView = null;
  }
}
