/*
 * Ties the detail fragment's nine view fields to the inflated layout and sends review-button
 * clicks to ReviewClickListener; unbind nulls them all and removes that listener.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.ui.listener2.ReviewClickListener;

import com.calvilor.foxsaasapp.R;

public class VisitReportDetailFragment_ViewBinding implements Unbinder {
  public VisitReportDetailFragment target;

  public View reviewView;

  @UiThread
  public VisitReportDetailFragment_ViewBinding(final VisitReportDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, naming
    // the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.report_detail_tvTitle, "field 'mTvTitle'", TextView.class);
    target.mCommType = Utils.findRequiredViewAsType(source, R.id.report_detail_commType, "field 'mCommType'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.report_detail_tvDate, "field 'mTvDate'", TextView.class);
    target.mTvCustomer = Utils.findRequiredViewAsType(source, R.id.report_detail_tvCustomer, "field 'mTvCustomer'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.report_detail_tvContent, "field 'mTvContent'", TextView.class);
    // One lookup serves both the mTvReview field and the click handler; castView then checks that
    // it is a TextView.
    view = Utils.findRequiredView(source, R.id.report_detail_tvReview, "field 'mTvReview' and method 'onClick'");
    target.mTvReview = Utils.castView(view, R.id.report_detail_tvReview, "field 'mTvReview'", TextView.class);
    // Kept so unbind can remove the click listener after the fragment's field has been cleared.
    reviewView = view;
    view.setOnClickListener(new ReviewClickListener(this, target));
    target.mPlanContainer = Utils.findRequiredViewAsType(source, R.id.report_detail_plan_container, "field 'mPlanContainer'", LinearLayout.class);
    target.mRlReview = Utils.findRequiredViewAsType(source, R.id.report_detail_rlReview, "field 'mRlReview'", RelativeLayout.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.report_detail_RootView, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VisitReportDetailFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mCommType = null;
    target.mTvDate = null;
    target.mTvCustomer = null;
    target.mTvContent = null;
    target.mTvReview = null;
    target.mPlanContainer = null;
    target.mRlReview = null;
    target.mRootView = null;

    // Removing the listener drops the reference it holds to this binding and the fragment.
    reviewView.setOnClickListener(null);
    reviewView = null;
  }
}
