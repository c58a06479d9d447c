/*
 * Runs the member-records screen. initView binds views and creates a MePresenter. initNet then
 * asks that presenter to load VIP rights for the current company, with a MemberRecordsObserver
 * built on this activity receiving the result. getLineChartH5 shows an HTML line chart in the
 * bound WebView, and onViewClicked opens JoinMemberActivity. initNet depends on initView having
 * created mPresenter first.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.presenter.MePresenter;
import app.titlebar.TitleBar;
import app.ui.adapter.BaseListAdapter;
import app.ui.listener.LineChartWebViewClient;
import app.ui.listener.MemberRecordsObserver;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.MemBerRecordsBean;
import com.calvilor.foxsaasapp.ui.base.AppActivity;
import com.calvilor.foxsaasapp.ui.view.ListViewForScrollView;

/**
 * 会员记录界面
 */

public class MemberRecordsActivity extends AppActivity {

    public WebView mWvMenberRecords;
    public TextView mTvVipExpirationDate;
    public ListViewForScrollView mLvPaidRecords;
    /**
     * This is created in initView; initNet dereferences it, so it is null until initView has run.
     */
    public MePresenter mPresenter;
    public BaseListAdapter<MemBerRecordsBean.SoldRecordBean> mQuickListAdapter;

    /**
     * 显示折线图
     *
     * @param html 网页内容
     */
    public final void getLineChartH5(String html) {
        /** 获取设置 */
        WebSettings webSettings = mWvMenberRecords.getSettings();
        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport together with overview mode makes the WebView zoom the page out to fit
        // its width, instead of showing it at device-width scale.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
        // 支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 加载数据
        // loadData reads data that is not base64 as a URL, so '%' and '#' are escaped.
        mWvMenberRecords.loadData(html == null ? "" : html.replace("%", "%25").replace("#", "%23"), "text/html; charset=UTF-8", null);
        // The client is handed this activity, so page callbacks can reach the screen.
        mWvMenberRecords.setWebViewClient(new LineChartWebViewClient(this));
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_member_records;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mPresenter = new MePresenter();
    }

    @Override
    public void initNet() {
        // The company id comes from AppUtils and is passed to loadVipRights unchanged.
        String companyId = AppUtils.getCompanyId();
        // The observer gets both this activity and getAppActivity(), which makes it the place
        // where the response reaches the screen.
        mPresenter.loadVipRights(new MemberRecordsObserver(this, getAppActivity()), companyId);
    }

    /**
     * 会员记录页面标题
     *
     * @param titleBar 标题栏控件
     */
    @Override
    public void setTitle(TitleBar titleBar) {
        titleBar.setViewText(R.id.m_bar_tv_title, "会员记录");
    }

    /**
     * The "source" extra is set to "me" for JoinMemberActivity to read.
     */
    public void onViewClicked() {
        Intent intent = new Intent(getAppActivity(), JoinMemberActivity.class);
        intent.putExtra("source", "me");
        startActivity(intent);
    }
}
