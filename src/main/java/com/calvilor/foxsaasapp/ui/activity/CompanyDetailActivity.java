/*
 * Shows the company detail screen for the contact passed in the "ContactsBean" extra. initData
 * reads that bean and creates the presenter. initNet relies on both to request the company detail
 * by the bean's customerId and the current user id, passing a callback that holds this activity,
 * the app activity and the loading layout. The title bar gets a share icon and a menu icon, and
 * initView records an entry statistic.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.AppUtils;
import app.presenter.ContactsDetailPresenter;
import app.ui.listener.CompanyShareClickListener;
import app.saas.client.ui.activity.CompanyMenuClickListener;
import app.saas.client.ui.activity.CompanyDetailRequestCallback;
import app.titlebar.TitleBar;
import app.util.StatsReporter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;

/**
 * Description：公司详情<br/>
 */
public class CompanyDetailActivity extends AppActivity {

    public TextView mTvCustomerName;
    public TextView mTvAddress;
    public TextView mTvIndustry;
    public TextView mTvIndustryDetail;
    public FrameLayout mFlCustomerTop;
    public TextView mTvEmployeeNumber;
    public TextView mTvCapital;
    public TextView mTvEstablishedTime;
    public TextView mTvDescription;

    /**
     * Read from the intent extra in initData. initNet dereferences it, so the extra has to be
     * present.
     */
    public ContactsBean mBean;
    public ContactsDetailPresenter mPresenter;

    @Override
    public Object getLayout() {
        return R.layout.activity_company_detail;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mBean = (ContactsBean) intent.getSerializableExtra("ContactsBean");
        mPresenter = new ContactsDetailPresenter();
    }

    @Override
    public void initNet() {
        // mLoadingLayout comes from the base class and is passed to the callback alongside this
        // activity.
        mPresenter.loadCompanyDetail(new CompanyDetailRequestCallback(this, getAppActivity(), mLoadingLayout), mBean.customerId, AppUtils.getCurrentUserId());
    }

    @Override
    public void setTitle(TitleBar title) {
        title.setViewText(R.id.m_bar_tv_title, "公司详情");
        // The icon and listener arrays are parallel: index 0 is share, index 1 is menu.
        title.addRightIcons(new int[]{R.drawable.share, R.drawable.menu},
                new View.OnClickListener[]{new CompanyShareClickListener(this), new CompanyMenuClickListener(this)});
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Reports an "enterCompanyDetail" event with no extra data.
        StatsReporter.reportOperation("enterCompanyDetail", null);
    }
}
