/*
 * Binds ReportDetailFragment's three content texts, review button and root layout to the inflated
 * view, and routes review clicks to ReportDetailClickListenerB with this binding and the fragment.
 * unbind clears those five fields and the click listener, and throws if called twice.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.listener2.ReportDetailClickListenerB;

import com.calvilor.foxsaasapp.R;

public class ReportDetailFragment_ViewBinding implements Unbinder {
    public ReportDetailFragment target;

    public View reviewView;

    @UiThread
    public ReportDetailFragment_ViewBinding(final ReportDetailFragment target, View source) {
        this.target = target;

        target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.report_detail_tvSummary,
                "field 'mTvSummary'", TextView.class);
        target.mTvPlan = Utils.findRequiredViewAsType(source, R.id.report_detail_tvPlan,
                "field 'mTvPlan'", TextView.class);
        target.mTvExperience = Utils.findRequiredViewAsType(source, R.id.report_detail_tvExperience,
                "field 'mTvExperience'", TextView.class);
        // The review view is looked up once, then cast to TextView for the field and kept as
        // reviewView so that unbind can remove its click listener.
        View view = Utils.findRequiredView(source, R.id.tvReview,
                "field 'mTvReview' and method 'onClick'");
        target.mTvReview = Utils.castView(view, R.id.tvReview,
                "field 'mTvReview'", TextView.class);
        this.reviewView = view;
        view.setOnClickListener(new ReportDetailClickListenerB(this, target));
        // Root layout bound last; onViewCreated and setReportInfoData show and remove the loading
        // overlay on it.
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.report_detail_RootView,
                "field 'mRootView'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDetailFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvSummary = null;
        target.mTvPlan = null;
        target.mTvExperience = null;
        target.mTvReview = null;
        target.mRootView = null;

        reviewView.setOnClickListener(null);
        reviewView = null;
    }
}
