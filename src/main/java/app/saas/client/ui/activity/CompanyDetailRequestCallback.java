/*
 * Binds the /customer/detail reply to the company detail screen. Text fields are filled from
 * CompanyDetailData, and the activity's loading layout switches to content, empty or error. The
 * base PagerSubscriber gets the host Activity and the load-state holder, and onError lets the base
 * run first before it forces the error view.
 */
package app.saas.client.ui.activity;

import android.app.Activity;

import app.network.rx.PagerSubscriber;
import app.ui.dialog2.CustomerDetailCallback;

import com.calvilor.foxsaasapp.model.CompanyDetailData;
import com.calvilor.foxsaasapp.ui.activity.CompanyDetailActivity;

/**
 * Fills the company card from /customer/detail, or shows the empty or error state of the loading
 * layout.
 */
public class CompanyDetailRequestCallback extends PagerSubscriber<CompanyDetailData> {
    public final CompanyDetailActivity activity;

    /**
     * Two activities arrive: the detail screen whose views are written, and the plain Activity
     * handed to the base class.
     */
    public CompanyDetailRequestCallback(CompanyDetailActivity companyDetailActivity, Activity appActivity, CustomerDetailCallback loadingLayout) {
        super(appActivity, loadingLayout);
        this.activity = companyDetailActivity;
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs first, so the error view shown next is the last state set.
        super.onError(e);
        activity.mLoadingLayout.statusView.showError();
    }

    @Override
    public void onNext(CompanyDetailData data) {
        // A null body counts as no data: the empty layout is shown and the fields keep their
        // earlier text.
        if (data == null) {
            activity.mLoadingLayout.statusView.showEmpty();
            return;
        }
        activity.mTvCustomerName.setText(data.customerName);
        activity.mTvAddress.setText(data.address);
        activity.mTvIndustry.setText(data.industry);
        activity.mTvIndustryDetail.setText(data.industryDetail);
        activity.mTvEmployeeNumber.setText(data.employeeNumber);
        activity.mTvCapital.setText(data.capital);
        activity.mTvEstablishedTime.setText(data.establishedTime);
        activity.mTvDescription.setText(data.description);
        // Content is revealed only after all eight fields are set, so the card appears already
        // filled.
        activity.mLoadingLayout.statusView.showContent();
    }
}
