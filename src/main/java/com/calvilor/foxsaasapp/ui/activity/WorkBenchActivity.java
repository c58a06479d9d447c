/*
 * Shows two list fragments, follow-up records and work summaries, in one container and switches
 * between them with two tabs. The title comes from the "type" extra. onCreate maps that string to
 * a query code ("3", "4" or "0"), and initView passes the code to both fragments. initView adds
 * both fragments in one transaction, hiding the second. onClick swaps the tab marker views and
 * calls changeView, which shows the fragment at the chosen index and hides the other. The order of
 * mFragments (0 records, 1 summaries) ties each tab to its index.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

import java.util.ArrayList;

public class WorkBenchActivity extends BaseActivity {
    public TextView mTvTitleBarName;
    public TextView mTvFollowupRecord_;
    public TextView mTvWorkSummary_;

    public String mType;
    public String mQueryType;
    public ArrayList<Fragment> mFragments;
    /**
     * Passed to the fragment constructors and used to reach the fragment manager.
     */
    public WorkBenchActivity mContext = this;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_bench_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        // Only these three type strings set a code; any other value leaves mQueryType null, and it
        // is passed to the fragments unchanged.
        switch (mType) {
            case "\u5f85\u6211\u5ba1\u9605\u7684":
                mQueryType = "3";
                break;
            case "\u6284\u9001\u6211\u7684":
                mQueryType = "4";
                break;
            case "\u6211\u63d0\u4ea4\u7684":
                mQueryType = "0";
                break;
        }
        initView();
    }

    private void initView() {
        mTvTitleBarName.setText(mType);
        mFragments = new ArrayList<>();
        FollowupRecordFragment followupRecordFragment = new FollowupRecordFragment(mContext);
        // Module "1" is set only on the record fragment; both fragments have filters and action
        // buttons turned off.
        followupRecordFragment.setQueryType(mQueryType).setModule("1").isShowFilter(false).isShowActionButton(false);
        mFragments.add(followupRecordFragment);
        WorkSummaryFragment workSummaryFragment = new WorkSummaryFragment(mContext);
        workSummaryFragment.setQueryType(mQueryType).isShowFilter(false).isShowActionButton(false);
        mFragments.add(workSummaryFragment);

        FragmentManager fragmentManager = mContext.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment fragment = mFragments.get(i);
            // Tags are built from the list index, so a recreated activity looks up the same tags.
            String tag = "work_bench_" + i;
            // A fragment restored by the FragmentManager under this tag is removed first, so the
            // container holds only the new instances and no duplicates.
            Fragment restored = fragmentManager.findFragmentByTag(tag);
            if (restored != null) {
                transaction.remove(restored);
            }
            transaction.add(R.id.fl_container, fragment, tag);
            // Only index 0, the record list, is visible at first, matching the default tab.
            if (i > 0) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;

            case R.id.tv_followup_record:
                // The underscore-suffixed views act as selection markers; only the tapped tab's
                // marker is shown.
                mTvWorkSummary_.setVisibility(View.GONE);
                mTvFollowupRecord_.setVisibility(View.VISIBLE);
                changeView(0);
                break;

            case R.id.tv_work_summary:
                mTvWorkSummary_.setVisibility(View.VISIBLE);
                mTvFollowupRecord_.setVisibility(View.GONE);
                changeView(1);
                break;
        }
    }

    /**
     * Shows only the fragment at index and hides all the others; an index outside 0 to 1 would
     * hide both.
     */
    private void changeView(int index) {
        FragmentManager fragmentManager = mContext.getSupportFragmentManager();
        //开启事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //显示选中的Fragment，隐藏其余的Fragment
        for (int i = 0; i < mFragments.size(); i++) {
            if (i == index) {
                fragmentTransaction.show(mFragments.get(index));
            } else {
                fragmentTransaction.hide(mFragments.get(i));
            }
        }
        fragmentTransaction.commit();
    }

    @Override
    public void setStatusColor() {
        // Colours the status bar, applies its style and adjusts the layout for it, all through
        // AppUtils.
        AppUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color._002EAF), 0);
        AppUtils.applyStatusBarStyle(this);
        AppUtils.adjustStatusBarLayout(this);
    }
}
