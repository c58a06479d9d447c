/*
 * Looks up the activity's views by id, stores them in its fields, and attaches click listeners to
 * five views, keeping each clicked view so unbind can detach it. Each lookup is required, so
 * construction must follow setContentView, and a missing id throws instead of leaving a null
 * field. unbind clears the fields and listeners once; calling it again throws because target is
 * already null.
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

import app.ui.listener.WorkSummaryViewClickListener;
import app.ui.listener.WorkSummaryDetailReviewClickListener;
import app.ui.listener.WorkSummaryDetailBackClickListener;
import app.ui.listener.WorkSummaryButtonListener;
import app.ui.listener.WorkSummaryViewListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;

public class WorkSummaryDetailActivity_ViewBinding implements Unbinder {
    public WorkSummaryDetailActivity target;
    public View viewMoreOperate;
    public View viewReview;
    public View viewTitleBarBack;
    public View viewEdit;
    public View viewDelete;

    /**
     * Every listener is constructed with this binding and the target activity. Until unbind, the
     * listeners keep the activity reachable from its views.
     */
    @UiThread
    public WorkSummaryDetailActivity_ViewBinding(WorkSummaryDetailActivity target, View view) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvCreator = Utils.findRequiredViewAsType(view, R.id.tv_creator, "field 'mTvCreator'", TextView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
        // The more-operate and review views are both fields and click sources. They are found once
        // as plain Views for the listener, then cast for the typed field.
        View moreOperate = Utils.findRequiredView(view, R.id.tv_more_operate, "field 'mTvMoreOperate' and method 'onClick'");
        target.mTvMoreOperate = Utils.castView(moreOperate, R.id.tv_more_operate, "field 'mTvMoreOperate'", TextView.class);
        viewMoreOperate = moreOperate;
        moreOperate.setOnClickListener(new WorkSummaryViewClickListener(this, target));
        View review = Utils.findRequiredView(view, R.id.tv_review, "field 'mTvReview' and method 'onClick'");
        target.mTvReview = Utils.castView(review, R.id.tv_review, "field 'mTvReview'", TextView.class);
        viewReview = review;
        review.setOnClickListener(new WorkSummaryDetailReviewClickListener(this, target));
        target.mRlOperateContainer = Utils.findRequiredViewAsType(view, R.id.rl_operate_container, "field 'mRlOperateContainer'", RelativeLayout.class);
        target.mLlReviewContainer = Utils.findRequiredViewAsType(view, R.id.ll_review_container, "field 'mLlReviewContainer'", LinearLayout.class);
        target.mLlEditContainer = Utils.findRequiredViewAsType(view, R.id.ll_edit_container, "field 'mLlEditContainer'", LinearLayout.class);
        target.mFlDetailContainer = Utils.findRequiredViewAsType(view, R.id.fl_detail_container, "field 'mFlDetailContainer'", FrameLayout.class);
        // The back, edit and delete views only get listeners, not fields, so no cast is needed.
        View titleBarBack = Utils.findRequiredView(view, R.id.iv_title_bar_back, "method 'onClick'");
        viewTitleBarBack = titleBarBack;
        titleBarBack.setOnClickListener(new WorkSummaryDetailBackClickListener(this, target));
        View edit = Utils.findRequiredView(view, R.id.tv_edit, "method 'onClick'");
        viewEdit = edit;
        edit.setOnClickListener(new WorkSummaryButtonListener(this, target));
        View delete = Utils.findRequiredView(view, R.id.tv_delete, "method 'onClick'");
        viewDelete = delete;
        delete.setOnClickListener(new WorkSummaryViewListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        WorkSummaryDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a second unbind fails the null check above.
        this.target = null;
        target.mTvTitle = null;
        target.mTvCreator = null;
        target.mTvStatus = null;
        target.mTabLayout = null;
        target.mTvMoreOperate = null;
        target.mTvReview = null;
        target.mRlOperateContainer = null;
        target.mLlReviewContainer = null;
        target.mLlEditContainer = null;
        target.mFlDetailContainer = null;

        // Detaching each listener drops the views' references to the binding and the activity. The
        // stored view is then cleared too.
        viewMoreOperate.setOnClickListener(null);
        viewMoreOperate = null;
        viewReview.setOnClickListener(null);
        viewReview = null;
        viewTitleBarBack.setOnClickListener(null);
        viewTitleBarBack = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
