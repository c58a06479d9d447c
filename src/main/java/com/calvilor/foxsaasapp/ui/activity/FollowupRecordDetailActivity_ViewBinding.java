/*
 * Wires FollowupRecordDetailActivity to its layout. The constructor looks up each required id in
 * the source view and assigns the activity's public view fields. It also attaches click listeners
 * to five views (review, back, more-operate, edit and delete) and keeps those views in its own
 * fields. unbind nulls the activity's fields and detaches the five listeners using the views kept
 * here. After the first unbind, target is null and a second call throws.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener.FollowupRecordDetailReviewClickListener;
import app.ui.listener.FollowupRecordDetailBackClickListener;
import app.ui.listener.FollowupRecordDetailMoreOperateClickListener;
import app.ui.listener.FollowupRecordDetailEditClickListener;
import app.ui.listener.FollowupRecordViewClickListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;

public class FollowupRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that is how a repeated unbind is detected.
   */
  public FollowupRecordDetailActivity target;

  /**
   * The clicked views are kept here because only tv_review also has a field on the activity, and
   * unbind needs all five to remove their listeners.
   */
  public View viewReview;

  public View viewBack;

  public View viewMoreOperate;

  public View viewEdit;

  public View viewDelete;

  @UiThread
  public FollowupRecordDetailActivity_ViewBinding(final FollowupRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvCreator = Utils.findRequiredViewAsType(source, R.id.tv_creator, "field 'mTvCreator'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvFollowUpStatus = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_status, "field 'mTvFollowUpStatus'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    // tv_review is both a field and a click target, so it is looked up as a plain View first, then
    // cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'mTvReview' and method 'onClick'");
    target.mTvReview = Utils.castView(view, R.id.tv_review, "field 'mTvReview'", TextView.class);
    viewReview = view;
    view.setOnClickListener(new FollowupRecordDetailReviewClickListener(this, target));
    target.mLlReviewContainer = Utils.findRequiredViewAsType(source, R.id.ll_review_container, "field 'mLlReviewContainer'", LinearLayout.class);
    target.mLlEditContainer = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'mLlEditContainer'", LinearLayout.class);
    target.mFlDetailContainer = Utils.findRequiredViewAsType(source, R.id.fl_detail_container, "field 'mFlDetailContainer'", FrameLayout.class);
    target.mRlOperateContainer = Utils.findRequiredViewAsType(source, R.id.rl_operate_container, "field 'mRlOperateContainer'", RelativeLayout.class);
    // The back, more-operate, edit and delete views have no activity field; they are looked up
    // only to attach listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new FollowupRecordDetailBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_more_operate, "method 'onClick'");
    viewMoreOperate = view;
    view.setOnClickListener(new FollowupRecordDetailMoreOperateClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    viewEdit = view;
    view.setOnClickListener(new FollowupRecordDetailEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new FollowupRecordViewClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowupRecordDetailActivity target = this.target;
    // Prevents a second unbind from clearing fields or listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCreator = null;
    target.mTvStatus = null;
    target.mTvFollowUpStatus = null;
    target.mTabLayout = null;
    target.mTvReview = null;
    target.mLlReviewContainer = null;
    target.mLlEditContainer = null;
    target.mFlDetailContainer = null;
    target.mRlOperateContainer = null;

    // Clearing the listeners drops the views' references to the listener objects built with this
    // binding and the activity.
    viewReview.setOnClickListener(null);
    viewReview = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMoreOperate.setOnClickListener(null);
    viewMoreOperate = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
