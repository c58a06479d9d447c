/*
 * Shows the summary, next plan and experience of a cycle report and lets the user mark it
 * reviewed. The presenter arrives through a static field set by getInstance. onViewCreated takes
 * the hosting CycleReportDetailActivity from that presenter, covers the root with a loading view
 * and asks the activity to fetch the report. setReportInfoData fills the texts. onClick opens a
 * confirmation dialog whose buttons go to listener classes, and reviewSuccess greys out the review
 * button.
 */
package com.calvilor.foxsaasapp.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.presenter.ReportDetailPresenter;
import app.ui.listener2.ReportDetailClickListener;
import app.ui.listener2.ReviewWorkSummaryClickListener;
import app.util.LoadingViewHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ReportDetailBean;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

public class ReportDetailFragment extends Fragment {
    public TextView mTvSummary;
    public TextView mTvPlan;
    public TextView mTvExperience;
    public TextView mTvReview;
    public RelativeLayout mRootView;

    /**
     * Static, so it is shared by every instance and holds the presenter of the most recent
     * getInstance call; it must be set before onViewCreated runs.
     */
    public static ReportDetailPresenter mPresenter;
    public CycleReportDetailActivity mActivity;

    public Unbinder unbinder;

    /**
     * Stores the presenter before constructing, because the fragment reads it only from the static
     * field.
     */
    public static ReportDetailFragment getInstance(ReportDetailPresenter presenter) {
        mPresenter = presenter;
        return new ReportDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_detail, container, false);
        // bind init
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // mActivity is set only here, and both onClick and reviewSuccess need it.
        mActivity = mPresenter.activity;
        LoadingViewHelper.showLoading(mRootView);
        mActivity.getReportInfoData();
    }

    public void onClick(View v) {
        // Only the review button opens the dialog; any other id is ignored.
        if (v.getId() == R.id.tvReview) {
            final CenterDialog dialog = new CenterDialog(mActivity);
            dialog.build();
            dialog.setMessage(getString(R.string.is_review_work_summary));
            dialog.setNegativeButton(R.string.str_cancel, new ReportDetailClickListener(this));
            dialog.setPositiveButton(R.string.determine, new ReviewWorkSummaryClickListener(this));
            dialog.show();
        }
    }

    /**
     * The three fields are rendered as HTML (FROM_HTML_MODE_LEGACY from API 24), and the overlay from
     * onViewCreated is removed first. The review button is left untouched here.
     */
    public void setReportInfoData(ReportDetailBean bean) {
        LoadingViewHelper.removeLoading(mRootView);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N) {
            mTvSummary.setText(Html.fromHtml(bean.getSummary(), Html.FROM_HTML_MODE_LEGACY));
            mTvPlan.setText(Html.fromHtml(bean.getNextPlan(), Html.FROM_HTML_MODE_LEGACY));
            mTvExperience.setText(Html.fromHtml(bean.getExperience(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTvSummary.setText(Html.fromHtml(bean.getSummary()));
            mTvPlan.setText(Html.fromHtml(bean.getNextPlan()));
            mTvExperience.setText(Html.fromHtml(bean.getExperience()));
        }
    }

    // 审阅成功
    public void reviewSuccess() {
        // Once disabled, the button no longer fires onClick; its text and background switch to the
        // reviewed look.
        mTvReview.setEnabled(false);
        mTvReview.setText(getString(R.string.already_review));
        mTvReview.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.review_gray_bg));
    }
}
