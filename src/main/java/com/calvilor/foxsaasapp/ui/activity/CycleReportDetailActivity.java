/*
 * Shows one daily, weekly or monthly report on two pages: a detail page and a comments page. The
 * intent action picks the report type and the REPORT_ID extra picks the report; if either is
 * missing or empty, the screen closes. initView shows a loading view, registers for EventBus,
 * builds the tabs and fragments, and only then asks the presenter for the report.
 * setReportInfoData removes the loading view and stores mDetailBean, and the menu actions stay
 * inactive until that bean is set. The other public setters pass presenter results on to the
 * detail or comments fragment.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.ReportDetailPresenter;
import app.ui.popup.ConfigurablePopup;
import app.ui.popup.PopupParams;
import app.ui.listener.CycleReportConfirmListener;
import app.ui.listener.CycleReportDismissListener;
import app.ui.listener.CycleReportPageListener;
import app.ui.listener.CycleReportDetailPageChangeListener;
import app.util.LoadingViewHelper;

import app.util.AppUtils;
import app.util.StringUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.util.StatusBarUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.ReportCommentBean;
import com.calvilor.foxsaasapp.model.ReportDetailBean;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.model.WorkSummaryDetailBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;
import com.calvilor.foxsaasapp.ui.fragment.ReportDetailFragment;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CycleReportDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra key for the report id read in initView.
     */
    public static final String REPORT_ID = "REPORT_ID";
    /**
     * Extra key under which the loaded bean is passed to the edit screen.
     */
    public static final String REPORT_DETAIL = "REPORT_DETAIL";
    /**
     * Accepted intent actions; each one selects titles, the delete prompt and the date format.
     */
    public static final String DAILY = "DAILY";
    public static final String WEEKLY = "WEEKLY";
    public static final String MONTHLY = "MONTHLY";

    public TextView mTvName;
    public TextView mTvReportType;
    public TextView mTvTime;
    public TextView mTvTitle;
    public TextView mTvDate;
    public CommonTabLayout mTabLayout;
    public ViewPager mViewpager;
    public RelativeLayout mToolbarLeft;
    public RelativeLayout mRootView;
    public WhiteToolBar mToolbar;
    public ArrayList<Fragment> mFragments;
    public ReportDetailFragment mDetailFragment;
    public ReportCommentFragment mCommentFragment;


    public String mReportId;
    public ReportDetailPresenter mPresenter;
    public String mAction;
    public ReportDetailBean mDetailBean;

    /**
     * These helpers all pass the same mReportId that initView read from the intent.
     */
    public void getReportInfoData() {
        mPresenter.loadReportInfo(mReportId);
    }

    public void getReportCommentData() {
        mPresenter.loadComments(mReportId);
    }

    public void reviewWorkSummary() {
        mPresenter.reviewReport(mReportId);
    }

    /**
     * Starts from a map holding the comment under "comment", then adds the report id as "noteId"
     * before handing it to the presenter. Example: addComment("ok") submits comment "ok" with
     * noteId equal to mReportId.
     */
    public void addComment(String comment) {
        HashMap<String, Object> params = StringUtils.buildParams("comment", comment);
        params.put("noteId", mReportId);
        mPresenter.submitComment(params);
    }

    @Override
    public Object getLayout() {
        return R.layout.activity_cycle_report_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.setFullScreen(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0);
        // The loading view covers the content until setReportInfoData removes it.
        LoadingViewHelper.showLoading(mRootView);
        // Registration happens before the intent check, so an early finish still registers;
        // onDestroy unregisters in either case.
        EventBus.getDefault().register(this);
        mPresenter = new ReportDetailPresenter(this);
        Intent intent = getIntent();
        mAction = intent.getAction();
        mReportId = intent.getStringExtra(REPORT_ID);
        // The null tests come first so that isEmpty is never called on a null value.
        if (mAction == null || mReportId == null || mAction.isEmpty() || mReportId.isEmpty()) {
            finish();
            return;
        }
        ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();
        // Only these three actions set a title, the type label and the first tab's title.
        switch (mAction) {
            case DAILY:
                mToolbar.setTitle(R.string.daily_detail);
                mTvReportType.setText(R.string.the_daily);
                mCustomTabEntities.add(new TabEntity(getString(R.string.daily_detail)));
                break;
            case WEEKLY:
                mToolbar.setTitle(R.string.weekly_detail);
                mTvReportType.setText(R.string.the_weekly);
                mCustomTabEntities.add(new TabEntity(getString(R.string.weekly_detail)));
                break;
            case MONTHLY:
                mToolbar.setTitle(R.string.monthly_detail);
                mTvReportType.setText(R.string.the_monthly);
                mCustomTabEntities.add(new TabEntity(getString(R.string.monthly_detail)));
                break;
        }
        // The comments tab is always added last, matching the comment fragment's place in
        // mFragments.
        mCustomTabEntities.add(new TabEntity(getString(R.string.comments)));
        mFragments = new ArrayList<>();
        mDetailFragment = ReportDetailFragment.getInstance(mPresenter);
        mFragments.add(mDetailFragment);
        // The comments page: the same /notes comment calls as a work summary's, keyed by the report id.
        WorkSummaryDetailBean note = new WorkSummaryDetailBean();
        note.setId(mReportId);
        // The bean carrying only the report id is passed in a map under the key
        // "WorkSummaryDetailBean".
        mCommentFragment = new ReportCommentFragment(this, StringUtils.buildParams("WorkSummaryDetailBean", note));
        mFragments.add(mCommentFragment);
        mTabLayout.setTabData(mCustomTabEntities);
        mViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        StringUtils.setTabTextBold(mTabLayout,0,true);
        mTabLayout.setOnTabSelectListener(new CycleReportPageListener(this));
        mViewpager.addOnPageChangeListener(new CycleReportDetailPageChangeListener(this));
        // The load is started last, because setReportInfoData writes into mDetailFragment, which
        // must exist by then.
        getReportInfoData();
    }

    /**
     * Same tab restyling as on the customer screen: every title is unbolded, then the chosen one
     * is bolded.
     */
    public final void changeTitleStyle(int position) {
        for (int i = 0; i < mFragments.size(); i++) {
            TextView titleMessageView = mTabLayout.getTitleView(i);
            titleMessageView.getPaint().setFakeBoldText(false);
        }
        StringUtils.setTabTextBold(mTabLayout,position,true);
    }

    /**
     * This method handles the toolbar's left area and right icon, and also the popup's edit and
     * delete items, which are registered back to this listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.white_toolbar_left:
                finish();
                break;
            case R.id.white_toolbar_ivRight:
                // No menu opens before the report has loaded.
                if (mDetailBean == null) {
                    return;
                }
                View contentView = View.inflate(this, R.layout.report_detail_menu, null);
                ConfigurablePopup quickPop = new ConfigurablePopup(this);
                PopupParams params = new PopupParams();
                params.contentView = contentView;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                quickPop.setupFromParams(params);
                quickPop.setupFromParams(params);
                mQuickPop = quickPop;
                mQuickPop.setClickListener(R.id.menu_edit, this);
                mQuickPop.setClickListener(R.id.menu_delete, this);
                // The popup drops below the icon, shifted 10dp left and 10dp down.
                mQuickPop.showAsDropDown(v, -AppUtils.dp(10), AppUtils.dp(10));
                break;
            case R.id.menu_delete:
                if (mDetailBean == null) {
                    return;
                }
                // The prompt text depends on the same action value that was checked in initView.
                String message = "";
                switch (mAction) {
                    case DAILY:
                        message = getString(R.string.is_delete_daily);
                        break;
                    case WEEKLY:
                        message = getString(R.string.is_delete_weekly);
                        break;
                    case MONTHLY:
                        message = getString(R.string.is_delete_monthly);
                        break;
                }
                CenterDialog deleteDialog = new CenterDialog(this);
                deleteDialog.build();
                deleteDialog.setMessage(message);
                deleteDialog.setNegativeButton(R.string.str_cancel,new CycleReportDismissListener(this));
                deleteDialog.setPositiveButton(R.string.determine,new CycleReportConfirmListener(this));
                deleteDialog.show();
                break;
            case R.id.menu_edit:
                if (mDetailBean == null) {
                    return;
                }
                // The edit screen gets the same action, a marker extra for edit mode, and the
                // loaded bean under REPORT_DETAIL.
                Intent intent = new Intent();
                intent.setClass(this, AddReportsActivity.class);
                intent.setAction(mAction);
                intent.putExtra("Action", "AddReportsActivity_EDIT_Report");
                intent.putExtra(REPORT_DETAIL, mDetailBean);
                startActivity(intent);
                // mQuickPop was set when the right icon opened the popup, and the edit item can
                // only be clicked from that popup.
                mQuickPop.dismiss();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the left toolbar view's click listener, so pressing back and
        // tapping the toolbar take the same path.
        mToolbarLeft.callOnClick();
    }

    /**
     * Removes the loading view and keeps the bean so the menu actions become available. A daily
     * report shows only its start date; weekly and monthly reports show the start and end joined
     * by a hyphen. Example: a start formatted as A and an end formatted as B give "A-B".
     */
    public void setReportInfoData(ReportDetailBean bean) {
        LoadingViewHelper.removeLoading(mRootView);
        mDetailBean = bean;
        mTvName.setText(bean.getCreateByName());
        mTvTime.setText(AppUtils.formatDateTime(bean.getCreateTime()));
        mTvTitle.setText(bean.getTitle());
        String time = "";
        switch (mAction) {
            case DAILY:
                time = AppUtils.formatDate(bean.getStartTime());
                break;
            case WEEKLY:
            case MONTHLY:
                time = AppUtils.formatDate(bean.getStartTime()) + "-" + AppUtils.formatDate(bean.getEndTime());
                break;
        }
        mTvDate.setText(time);
        mDetailFragment.setReportInfoData(bean);
    }

    /**
     * Runs on the main thread for every String event, but reloads only on "refreshWorkSummary";
     * the equality check also accepts a null value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(String signal) {
        if (TextUtils.equals(signal, "refreshWorkSummary")) {
            getReportInfoData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * These forwarders assume initView created both fragments.
     */
    public void reviewSuccess() {
        mDetailFragment.reviewSuccess();
    }

    public void setReportCommentData(List<ReportCommentBean> data) {
        mCommentFragment.setReportCommentData(data);
    }

    public void updateComment(ReportCommentBean comment) {
        mCommentFragment.updateComment(comment);
    }


    /**
     * Serves the pages from mFragments in list order: detail page first, comments second.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    public static final int DELETE_REPORT = 1;
    /**
     * Holds the popup between the right-icon click that shows it and the edit click that dismisses
     * it.
     */
    public ConfigurablePopup mQuickPop;
}
