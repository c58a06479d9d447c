/*
 * Shows one visit report, chosen by the REPORT_ID extra, in two tabs: the detail and the comments,
 * each a fragment in a ViewPager. initView registers on EventBus, creates the presenter and
 * finishes at once if the id is missing. Otherwise it builds the fragments, connects the tabs and
 * the pager, and starts loading the detail. The presenter reports back through setReportInfoData,
 * setReportCommentData, reviewSuccess, updateComment and deleteSuccess, which update the header or
 * pass the data on to a fragment. The toolbar menu offers edit and delete, and both do nothing
 * until a detail bean has been loaded.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.presenter.VisitReportPresenter;
import app.ui.listener.VisitReportPageChangeListener;
import app.ui.listener.VisitReportDetailPageChangeListener;
import app.ui.listener.VisitReportRefreshListener;
import app.ui.listener.VisitReportDismissListener;
import app.ui.popup.PopupParams;
import app.ui.popup.ConfigurablePopup;
import app.util.LoadingViewHelper;
import app.util.AppUtils;
import app.util.StringUtils;
import app.util.StatusBarUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.model.VisitReportCommentBean;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportDetailFragment;
import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VisitReportDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Result code set just before finishing after a successful delete.
     */
    public static final int DELETE_REPORT = 1;
    public TextView mTvName;
    public TextView mTvTime;
    public CommonTabLayout mTabLayout;
    public ViewPager mViewpager;
    /**
     * Self-reference used as the EventBus subscriber, so register and unregister act on the same
     * object.
     */
    public VisitReportDetailActivity mContext = this;
    /**
     * Toolbar menu popup; it is created only when the right toolbar icon is tapped, and later read
     * by the edit and delete-success paths.
     */
    public ConfigurablePopup mQuickPop;
    public RelativeLayout mRootView;
    public RelativeLayout mToolbarLeft;


    public static final String REPORT_ID = "REPORT_ID";
    public static final String VISIT_REPORT_DETAIL = "VISIT_REPORT_DETAIL";

    public VisitReportDetailFragment mVisitReportDetailFragment;
    public ArrayList<Fragment> mFragments;
    public VisitReportCommentFragment mVisitReportCommentFragment;
    public String mReportId;
    public VisitReportDetailBean mDetailBean;
    public VisitReportPresenter mPresenter;


    @Override
    public Object getLayout() {
        return R.layout.activity_visit_report_detail;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // the pager adds the pages anew
        removeRestoredPages();
        // Status bar is set to light mode on a white background.
        StatusBarUtils.setLightMode(this);
        StatusBarUtils.setColor(this, Color.WHITE,0);
        // The loading overlay stays until setReportInfoData removes it.
        LoadingViewHelper.showLoading(mRootView);

        // Registration comes before the early finish, so onDestroy's unregister always has a
        // matching register.
        EventBus.getDefault().register(mContext);


        mPresenter = new VisitReportPresenter(this);
        mReportId = getIntent().getStringExtra(REPORT_ID);

        // A null or empty id finishes the screen before any fragments or adapter exist, and the
        // return skips the rest.
        if (mReportId == null || mReportId.isEmpty()) {
            this.finish();
            return;
        }

        /*头部*/
        final ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // Tab order must match fragment order: index 0 is the detail and index 1 is the comments.
        tabEntities.add(new TabEntity(getString(R.string.visit_detail)));
        tabEntities.add(new TabEntity(getString(R.string.comments)));


        mFragments = new ArrayList<>();


        // The detail fragment is given the presenter, so it can start requests of its own.
        mVisitReportDetailFragment = VisitReportDetailFragment.getInstance(mPresenter);
        mFragments.add(mVisitReportDetailFragment);
        // The report id is the id its comments are listed and posted under.
        mVisitReportCommentFragment = new VisitReportCommentFragment(this, new HashMap<String, Object>());
        mVisitReportCommentFragment.mCommId = mReportId;
        mFragments.add(mVisitReportCommentFragment);


        mTabLayout.setTabData(tabEntities);
        // The adapter reads mFragments, so the list must be filled before this call.
        mViewpager.setAdapter(new ReportPagerAdapter(getSupportFragmentManager(), null));
        // Tab 0 starts bold because the pager opens on page 0.
        StringUtils.setTabTitleBold(mTabLayout, 0, true);


        // Tab clicks and page swipes each get a listener holding this activity; changeTitleStyle
        // restyles the titles for the current item.
        mTabLayout.setOnTabSelectListener(new VisitReportPageChangeListener(this));
        mViewpager.addOnPageChangeListener(new VisitReportDetailPageChangeListener(this));
        // Only the detail is requested here; comments load through getReportCommentData.
        getReportInfoData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(mContext);
        super.onDestroy();
    }

    public void getReportInfoData() {
        mPresenter.loadVisitReportDetail(mReportId);
    }

    public void getReportCommentData() {
        mPresenter.loadVisitReportComment(mReportId);
    }


    /**
     * Removes the loading overlay, stores the bean so the menu actions work, and fills the header
     * with the creator and a yyyy-MM-dd date. getClickComm must not return null here.
     */
    public void setReportInfoData(VisitReportDetailBean data) {

        LoadingViewHelper.removeLoading(mRootView);

        mDetailBean = data;

        VisitReportDetailBean.ClickCommBean clickComm = data.getClickComm();
        mTvName.setText(clickComm.getCreateByName());
        mTvTime.setText(AppUtils.formatDate(clickComm.getCreateTime(), "yyyy-MM-dd"));

        mVisitReportDetailFragment.setReportInfoData(data);


    }

    public void setReportCommentData(List<VisitReportCommentBean> data) {
        mVisitReportCommentFragment.setReportCommentData(data);
    }

    /**
     * Receives every String posted on EventBus, on the main thread; only "refreshWorkSummary"
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String s) {
        if (TextUtils.equals(s, "refreshWorkSummary")) {
            getReportInfoData();
        }
    }


    /*修改样式*/
    public final void changeTitleStyle(int currentItem) {
        // Clears bold from every title, one per fragment and thus two tabs, then bolds the current
        // one, so exactly one title stays bold.
        for (int i = 0; i < mFragments.size(); i++) {

            mTabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
        }

        StringUtils.setTabTitleBold(mTabLayout, currentItem, true);
    }


    @Override
    public void onBackPressed() {
        // Back is turned into a tap on the toolbar's left view instead of the default back
        // handling.
        mToolbarLeft.callOnClick();
    }


    public void reviewVisitReport() {
        mPresenter.reviewVisitReport(mReportId);
    }

    public void reviewSuccess() {
        mVisitReportDetailFragment.reviewSuccess();
    }


    public void addComment(String s) {


        // The map sent carries the comment text under "comment" and the report id under "commId".
        HashMap map = StringUtils.mapOf("comment", s);
        map.put("commId", mReportId);
        mPresenter.addVisitReportComment(map);
    }

    public void updateComment(VisitReportCommentBean comment) {
        mVisitReportCommentFragment.updateComment(comment);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.white_toolbar_left:
                this.finish();
                break;
            case R.id.white_toolbar_ivRight:
                // Until the detail has loaded there is nothing to edit or delete, so the menu is
                // not shown.
                if (mDetailBean == null) return;

                View inflate = View.inflate(this, R.layout.report_detail_menu, null);
                ConfigurablePopup pop = new ConfigurablePopup(this);
                PopupParams params = new PopupParams();
                params.contentView = inflate;
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes itself to the
                // menu's width.
                params.width = -2;

                pop.setupFromParams(params);
                pop.setupFromParams(params);
                mQuickPop = pop;
                // The menu items route their taps back into this same onClick.
                mQuickPop.setClickListener(R.id.menu_edit, this);
                mQuickPop.setClickListener(R.id.menu_delete, this);

                // The popup sits 10dp left of and 10dp below the icon's bottom-left corner.
                mQuickPop.showAsDropDown(view, -AppUtils.dp2px(10), AppUtils.dp2px(10));

                break;
            case R.id.menu_edit:
                if (mDetailBean == null) return;

                Intent intent = new Intent(VisitReportDetailActivity.this, AddReportsActivity.class);
                intent.setAction("VISIT_REPORT");
                intent.putExtra("Action", "AddReportsActivity_EDIT_Report");
                // The whole loaded bean goes to the edit screen, and the "Action" extra marks the
                // launch as an edit.
                intent.putExtra("VisitReportDetailBean", mDetailBean);
                startActivity(intent);
                mQuickPop.dismiss();

                break;
            case R.id.menu_delete:
                if (mDetailBean == null) return;

                CenterDialog dialog = new CenterDialog(this);
                dialog.build();
                dialog.setMessage(getString(R.string.is_delete_visit_report));
                dialog.setNegativeButton(R.string.str_cancel, new VisitReportDismissListener(this));
                // Cancel and confirm each get a listener holding this activity; nothing is deleted
                // until confirm is tapped.
                dialog.setPositiveButton(R.string.determine, new VisitReportRefreshListener(this));
                dialog.show();

                break;
            default:
                break;
        }
    }

    /**
     * Reached only through the menu's delete item, so mQuickPop has already been created. It sets
     * the delete result, tells other screens to refresh through "refreshFollowUp", and then closes
     * this screen.
     */
    public void deleteSuccess() {


        mQuickPop.dismiss();
        setResult(DELETE_REPORT);
        EventBus.getDefault().post("refreshFollowUp");
        finish();
    }


    /**
     * Serves the two fragments built in initView; FragmentPagerAdapter keeps each page instance
     * once it has been created.
     */
    private class ReportPagerAdapter extends FragmentPagerAdapter {
        public ReportPagerAdapter(FragmentManager fm, VisitReportPageChangeListener onPageChangeListener) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows mFragments, which holds the detail and the comments
            // fragments.
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }
}
