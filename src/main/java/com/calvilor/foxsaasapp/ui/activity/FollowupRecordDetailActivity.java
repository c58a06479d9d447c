/*
 * Shows one follow-up record, looked up by the "communicationId" intent extra, and lets the user
 * review, edit or delete it. getData builds the request map and asks the inner presenter to load
 * the detail, passing an isFresh flag that setDetail later receives. When isFresh is false,
 * setDetail builds the two tab pages. When it is true, setDetail only refreshes the status views
 * and hands the new bean to the existing detail page. A "refreshFollowUp" string posted on the
 * default EventBus reloads with isFresh true. delete, review and edit read permission flags from
 * mDetailBean, so they need setDetail to have stored a bean first.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.OptionsPickerView;

import app.util.AppUtils;
import app.util.StringUtils;
import app.presenter.BasePresenter;
import app.ui.listener.FollowupDeleteSubscriber;
import app.ui.listener.FollowupDetailSubscriber;
import app.ui.listener.FollowupRecordOptionListener;
import app.ui.listener.FollowupTabPageListener;
import app.ui.listener.FollowupUpdateSubscriber;
import app.util.ApiParams;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * desc: 拜访记录详情
 */

public class FollowupRecordDetailActivity extends BaseActivity {
    /**
     * Public so FollowupRecordDetailActivity_ViewBinding can assign these views from the layout;
     * its unbind sets them back to null.
     */
    public TextView mTvTitle;
    public TextView mTvCreator;
    public TextView mTvStatus;
    public TextView mTvFollowUpStatus;
    public CommonTabLayout mTabLayout;
    public TextView mTvReview;
    public LinearLayout mLlReviewContainer;
    public LinearLayout mLlEditContainer;
    public FrameLayout mFlDetailContainer;
    public RelativeLayout mRlOperateContainer;

    /**
     * Created lazily by getData. delete and review call it without a null check, so they rely on
     * getData having run, which onCreate does.
     */
    public FollowupRecordPresenter mPresenter;
    public String mCommunicationId;
    /**
     * Null until setDetail stores the loaded record. Its canModify and canAudit flags gate edit,
     * delete and review.
     */
    public VisitReportDetailBean mDetailBean;
    /**
     * This activity, handed to subscribers, fragments and the picker as their context and owner.
     */
    public FollowupRecordDetailActivity mContext = this;
    /**
     * Built on the first tap of the more-operate view and reused on later taps.
     */
    public OptionsPickerView<String> mMoreOperatePV;
    public ArrayList<Fragment> mFragments;
    /**
     * Kept so a refresh can push new arguments into the first page without rebuilding the pages.
     */
    public FollowupRecordDetailFragment mDetailFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the first load adds the pages anew
        removeRestoredPages();
        setContentView(R.layout.activity_followup_record_detail);
        ButterKnife.bind(this);
        // Registration lets refresh(String) receive posted strings; onDestroy removes it.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // If the extra is absent this is null, and it goes into the request map unchanged.
        mCommunicationId = intent.getStringExtra("communicationId");

        // false marks the first load, so setDetail will create the tabs and pages.
        getData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus, on the main thread. Only "refreshFollowUp"
     * reloads, and it passes true so the pages are not added a second time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(String msg) {
        if (TextUtils.equals(msg, "refreshFollowUp")) {
            getData(true);
        }
    }

    private void getData(boolean isFresh) {
        if (mPresenter == null) mPresenter = new FollowupRecordPresenter();
        Map<String, String> map = new HashMap<>();
        map.put("communicationId", mCommunicationId);
        mPresenter.loadDetail(map, isFresh);
    }

    /**
     * Inner class, so its subscribers can be given the enclosing activity through mContext.
     */
    public class FollowupRecordPresenter extends BasePresenter {
        public final FollowupRecordDetailActivity activity = FollowupRecordDetailActivity.this;
        public void loadDetail(Map<String, String> map, boolean isFresh) {
            // The map is replaced by ApiParams.buildUserParams' result before the request is
            // built; the caller's own map is not used afterwards.
            map = ApiParams.buildUserParams(map);
            // The detail request goes through StringUtils.bindLifecycle before manage subscribes
            // FollowupDetailSubscriber, which is handed isFresh and the activity.
            manage(StringUtils.bindLifecycle(this, api.getVisitReportDetail(map)), new FollowupDetailSubscriber(this, mContext, isFresh));
        }

        /**
         * 审阅记录
         */
        public void submitReview(Map<String, String> map) {
            map = ApiParams.buildUserParams(map);
            // The caller fills "commIds"; FollowupUpdateSubscriber handles the outcome.
            manage(api.reviewFollowupRecord(map), new FollowupUpdateSubscriber(this, mContext));
        }

        /**
         * 删除记录
         */
        public void deleteRecord(Map<String, String> map) {
            map = ApiParams.buildUserParams(map);
            // Same flow as submitReview, but against the delete endpoint and with
            // FollowupDeleteSubscriber.
            manage(api.deleteFollowupRecord(map), new FollowupDeleteSubscriber(this, mContext));
        }
    }

    /**
     * Requires a non-null bean whose getClickComm() is non-null. Status rules: a draft shows the
     * edit row and hides the review row. A reviewed record hides the whole operate container. An
     * unreviewed record shows the review row when canAudit is set, otherwise the edit row.
     */
    public final void setDetail(VisitReportDetailBean bean, boolean isFresh) {
        mDetailBean = bean;
        VisitReportDetailBean.ClickCommBean clickComm = mDetailBean.getClickComm();
        mTvTitle.setText(clickComm.getTheme());
        // The label always starts with the founder string and a full-width colon. The creator name
        // is appended only when it is non-empty, so a blank name leaves just the prefix.
        String creatorName = getString(R.string.founder) + "：";//创建人
        if (!TextUtils.isEmpty(clickComm.getCreateByName())) {
            creatorName = StringUtils.newBuilder(creatorName).append(clickComm.getCreateByName()).toString();
        }
        mTvCreator.setText(creatorName);
        String statusS;//状态
        // Blue defaults. The draft branch keeps them, and the other two branches overwrite both
        // colours.
        ColorStateList statusTintColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE));
        int statusSColor = ContextCompat.getColor(mContext, R.color._506DFA);
        if (clickComm.isIsDraft()) {//草稿
            statusS = getString(R.string.draft);
            mLlReviewContainer.setVisibility(View.GONE);
            mLlEditContainer.setVisibility(View.VISIBLE);
        } else {
            mLlEditContainer.setVisibility(View.GONE);
            if (clickComm.isIsRead()) {//已审阅
                statusS = getString(R.string.is_review);
                statusSColor = ContextCompat.getColor(mContext, R.color._4A4F86);
                statusTintColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDEDF3));
                mRlOperateContainer.setVisibility(View.GONE);
            } else {//未审阅
                statusS = getString(R.string.not_review);
                statusTintColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FEF0E7));
                statusSColor = ContextCompat.getColor(mContext, R.color.F66A12);
                if (mDetailBean.isCanAudit()) {
                    mLlReviewContainer.setVisibility(View.VISIBLE);
                } else {
                    mLlEditContainer.setVisibility(View.VISIBLE);
                }
            }
        }
        mTvStatus.setText(statusS);
        mTvStatus.setBackgroundTintList(statusTintColor);
        mTvStatus.setTextColor(statusSColor);
        String followUpStatus;
        String commType = clickComm.getCommType();
        ColorStateList followTvColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE));
        int followTvStatusColor = ContextCompat.getColor(mContext, R.color._506DFA);
        // Only the phone ("电话"), email ("邮件") and face-to-face ("面谈") types get a badge, with "跟进"
        // appended; for example "邮件" becomes "邮件跟进" in red. Any other value gives an empty string,
        // which hides the badge below.
        switch (commType) {
            case "电话":
                followUpStatus = StringUtils.concat(commType, "跟进");
                followTvColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.EDF0FE));
                followTvStatusColor = ContextCompat.getColor(mContext, R.color._506DFA);
                break;
            case "邮件":
                followUpStatus = StringUtils.concat(commType, "跟进");
                followTvColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.FDE9EB));
                followTvStatusColor = ContextCompat.getColor(mContext, R.color.ED263F);
                break;
            case "面谈":
                followUpStatus = StringUtils.concat(commType, "跟进");
                followTvColor = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.E9F8F2));
                followTvStatusColor = ContextCompat.getColor(mContext, R.color._28B783);
                break;
            default:
                followUpStatus = "";
                break;
        }
        if (!TextUtils.isEmpty(followUpStatus)) {
            mTvFollowUpStatus.setVisibility(View.VISIBLE);
            mTvFollowUpStatus.setText(followUpStatus);
            mTvFollowUpStatus.setBackgroundTintList(followTvColor);
            mTvFollowUpStatus.setTextColor(followTvStatusColor);
        } else {
            mTvFollowUpStatus.setVisibility(View.GONE);
        }

        // First load only: two tabs and two pages are built. Both pages are given the same args
        // map holding the bean under "VisitReportDetailBean".
        if (!isFresh) {
            /* 选项卡 */
            ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
            mTabEntities.add(new TabEntity("基本信息"));
            mTabEntities.add(new TabEntity("评论信息"));
            /* 设置页面 */
            mFragments = new ArrayList<>();
            HashMap args = StringUtils.toHashMap("VisitReportDetailBean", mDetailBean);
            mDetailFragment = new FollowupRecordDetailFragment(mContext, args);
            mFragments.add(mDetailFragment);
            mFragments.add(new VisitReportCommentFragment(mContext, args));

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // Every page is added to fl_detail_container, and every page after index 0 is hidden.
            // This makes the first page visible, which matches changeTitleStyle(0) below.
            for (int i = 0; i < mFragments.size(); i++) {
                Fragment fragment = mFragments.get(i);
                transaction.add(R.id.fl_detail_container, fragment);
                if (i > 0) {
                    transaction.hide(fragment);
                }
            }
            transaction.commit();
            /* 设置选项卡 */
            mTabLayout.setTabData(mTabEntities);
            changeTitleStyle(0);
            // 绑定点击事件
            mTabLayout.setOnTabSelectListener(new FollowupTabPageListener(this, manager));
        } else {
            // On refresh only the detail page receives the new bean; the comment page keeps the
            // args it was created with.
            HashMap args = StringUtils.toHashMap("VisitReportDetailBean", mDetailBean);
            mDetailFragment.setParams(args);
        }
    }

    /**
     * 修改标题样式
     */
    public final void changeTitleStyle(int position) {
        // Marks only the tab at position as selected at 16sp, and sets every other tab to 14sp and
        // unselected. For example, position 1 with two tabs makes tab 0 14sp and tab 1 16sp.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            if (i == position) {
                mTabLayout.getTitleView(i).setTextSize(16);
                StringUtils.setTabSelected(mTabLayout, i, true);
            } else {
                mTabLayout.getTitleView(i).setTextSize(14);
                StringUtils.setTabSelected(mTabLayout, i, false);
            }
        }
    }

    @Override
    public void setStatusColor() {
        // Colours the status bar first, then applies the light status bar and full-screen
        // settings.
        AppUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.EB6E13), 0);//设置状态栏颜色
        AppUtils.setLightStatusBar(this);
        AppUtils.setFullScreen(this);
    }

    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids not listed are ignored.
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_review:
                review();
                break;
            case R.id.tv_more_operate:
                if (mMoreOperatePV == null) {
                    ArrayList<String> options1Items = new ArrayList<>();
                    options1Items.add("编辑记录");
                    options1Items.add("删除记录");

                    // The listener gets the same list shown in the picker, so positions in the
                    // picker match entries in the list.
                    FollowupRecordOptionListener optionListener = new FollowupRecordOptionListener(this, options1Items);
                    com.bigkoo.pickerview.configure.PickerOptions pickerOptions = new com.bigkoo.pickerview.configure.PickerOptions(1);
                    pickerOptions.context = this;
                    pickerOptions.optionsSelectListener = optionListener;
                    mMoreOperatePV = new OptionsPickerView<>(pickerOptions);
                    mMoreOperatePV.setPicker(options1Items, null, null);
                }
                mMoreOperatePV.show();
                break;
            case R.id.tv_edit:
                edit();
                break;
            case R.id.tv_delete:
                delete();
                break;
        }
    }

    /**
     * 删除
     */
    public final void delete() {
        // Permission is checked against the last loaded bean. The request sends this record's id
        // under "commIds".
        if (mDetailBean.isCanModify()) {
            Map<String, String> map = new HashMap<>();
            map.put("commIds", mCommunicationId);
            mPresenter.deleteRecord(map);
        } else {
            AppUtils.toast("没有权限删除");
        }

    }

    /**
     * 审阅
     */
    private void review() {
        // Gated by canAudit rather than canModify, which gates edit and delete.
        if (mDetailBean.isCanAudit()) {
            Map<String, String> map = new HashMap<>();
            map.put("commIds", mCommunicationId);
            mPresenter.submitReview(map);
        } else {
            AppUtils.toast("没有审阅权限");
        }
    }

    /**
     * 编辑
     */
    public final void edit() {
        if (mDetailBean.isCanModify()) {
            // Opens AddReportsActivity with the "VISIT_REPORT" action, an "Action" extra and the
            // whole current bean, so the editor starts from the loaded record.
            Intent intent = new Intent();
            intent.setClass(mContext, AddReportsActivity.class);
            intent.setAction("VISIT_REPORT");
            intent.putExtra("Action", "AddReportsActivity_EDIT_Report");
            intent.putExtra("VisitReportDetailBean", mDetailBean);
            startActivity(intent);
        } else {
            AppUtils.toast("没有权限编辑");
        }
    }
}
