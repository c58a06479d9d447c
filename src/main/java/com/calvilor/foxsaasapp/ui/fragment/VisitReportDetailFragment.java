/*
 * Shows one visit report's theme, type, date, contact and HTML content, plus a review bar. The
 * presenter comes in through the static getInstance, and onViewCreated takes the activity from its
 * view field. It then shows a loading view and asks the activity for the report data.
 * setReportInfoData removes the loading view, fills the fields and picks the review bar state from
 * the status. Tapping the review button opens a confirm dialog whose buttons get
 * ReviewCancelListener and ReviewConfirmListener; reviewSuccess greys out and disables the button.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.AppUtils;
import app.presenter.VisitReportPresenter;
import app.ui.listener2.ReviewConfirmListener;
import app.ui.listener2.ReviewCancelListener;
import app.util.LoadingViewHelper;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

public class VisitReportDetailFragment extends Fragment {

    public TextView mTvTitle;
    public TextView mCommType;
    public TextView mTvDate;
    public TextView mTvCustomer;
    public TextView mTvContent;
    public TextView mTvReview;
    public LinearLayout mPlanContainer;
    public RelativeLayout mRlReview;
    public RelativeLayout mRootView;

    public Unbinder unbinder;
    public VisitReportDetailActivity mActivity;
    /**
     * Static, so every instance shares it and a later getInstance call replaces the presenter for
     * all of them.
     */
    public static VisitReportPresenter mPresenter;

    public static VisitReportDetailFragment getInstance(VisitReportPresenter presenter) {
        mPresenter = presenter;
        return new VisitReportDetailFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit_report_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Requires getInstance to have set mPresenter earlier in the process, and its view must
        // already hold the activity.
        mActivity = mPresenter.view;
        // The loading view goes up before the request so it covers the blank fields until
        // setReportInfoData removes it.
        LoadingViewHelper.showLoading(mRootView);
        mActivity.getReportInfoData();
        // Same rule as in the comment page: the review bar's bottom margin equals the navigation
        // bar height, and ALIGN_PARENT_BOTTOM is added again because the copy keeps only width and
        // height.
        if (AppUtils.hasNavigationBar(mActivity)) {
            ViewGroup.LayoutParams layoutParams = mRlReview.getLayoutParams();
            RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(layoutParams);
            mParams.setMargins(0, 0, 0, AppUtils.getNavigationBarHeight(mActivity));
            mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mRlReview.setLayoutParams(mParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onClick(View view) {
        // Only the review button is handled here; any other view id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.report_detail_tvReview:
                CenterDialog mDialog = new CenterDialog(mActivity);
                mDialog.build();
                mDialog.setMessage(getString(R.string.is_it_review));
                mDialog.setNegativeButton(R.string.str_cancel, new ReviewCancelListener(this));
                mDialog.setPositiveButton(R.string.determine, new ReviewConfirmListener(this));
                mDialog.show();
                break;
        }
    }

    public void setReportInfoData(VisitReportDetailBean detailBean) {
        LoadingViewHelper.removeLoading(mRootView);
        mPlanContainer.removeAllViews();

        //拜访计划内容
        VisitReportDetailBean.ClickCommBean clickCommBean = detailBean.getClickComm();

        mTvTitle.setText(clickCommBean.getTheme());
        mCommType.setText(clickCommBean.getCommType());
        mTvDate.setText(AppUtils.formatTime(clickCommBean.getCommTime(), "yyyy-MM-dd"));
        // getContactsName() must not be null; an empty name hides the customer line with GONE.
        if (clickCommBean.getContactsName().isEmpty()) {
            mTvCustomer.setVisibility(View.GONE);
        } else {
            mTvCustomer.setVisibility(View.VISIBLE);
            mTvCustomer.setText(clickCommBean.getContactsName());
        }

        // API 24 and later take an explicit mode flag, and FROM_HTML_MODE_LEGACY keeps the older
        // parsing. Earlier versions use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTvContent.setText(Html.fromHtml(clickCommBean.getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTvContent.setText(Html.fromHtml(clickCommBean.getContent()));
        }

        int commStatus = detailBean.getClickComm().getCommStatus();
        // Status 0 hides the review bar and 1 shows it. Any other value, for example 2, leaves the
        // bar's visibility as it is and marks the button as already reviewed.
        if (commStatus == 0) {
            mRlReview.setVisibility(View.GONE);
        } else if (commStatus == 1) {
            mRlReview.setVisibility(View.VISIBLE);
        } else {
            reviewSuccess();
        }
    }

    /**
     * Uses mActivity as the drawable's context, so it may run only after onViewCreated has set it.
     * The text and grey background come from resources.
     */
    public void reviewSuccess() {
        mTvReview.setEnabled(false);
        mTvReview.setText(getString(R.string.already_review));
        mTvReview.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.review_gray_bg));
    }
}
