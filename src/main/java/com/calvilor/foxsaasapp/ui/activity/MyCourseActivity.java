/*
 * Hosts a three-tab course screen. initView builds the tab labels and three fragments, with the
 * first two sharing one CoursePresenter. It adds all three fragments to one container in a single
 * transaction, hiding every one but the first. It then hands tab selection to TabSelectListener
 * along with the fragment manager. changeTitleStyle enlarges and marks the selected tab title.
 * initView reads mTabLayout, so the view binding must have assigned it first.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import app.presenter.CoursePresenter;
import app.ui.listener.TabSelectListener;

import app.util.StatusBarUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.util.StringUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.fragment.FreeCourseFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyCourseFragment;
import com.calvilor.foxsaasapp.ui.fragment.RecommendCourseFragment;

import java.util.ArrayList;

public class MyCourseActivity extends BaseActivity {

    /**
     * Kept in the same order as the tab entities, so tab position i and fragment i line up.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    public Activity mContext = this;

    public CommonTabLayout mTabLayout;

    @Override
    public Object getLayout() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtils.initStatusBar(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("精品课程"));
        mTabEntities.add(new TabEntity("限时免费"));
        mTabEntities.add(new TabEntity("我的课程"));
        // One presenter instance is passed to both the recommended and free fragments, so they
        // share it; the third fragment gets none.
        CoursePresenter mPresenter = new CoursePresenter(mContext);
        mFragments.add(RecommendCourseFragment.getInstance(mPresenter));
        mFragments.add(FreeCourseFragment.getInstance(mPresenter));
        mFragments.add(new MyCourseFragment());
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // All fragments go into the same container in one commit; hidden ones stay added rather
        // than being left out.
        for (int index = 0; index < mFragments.size(); index++) {
            Fragment fragment = mFragments.get(index);
            transaction.add(R.id.fl_container, fragment);
            // Only the first tab's fragment is shown initially
            if (index > 0) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        // Must come before changeTitleStyle(0), because getTabCount and getTitleView read the tabs
        // built from this data.
        mTabLayout.setTabData(mTabEntities);
        changeTitleStyle(0);
        mTabLayout.setOnTabSelectListener(new TabSelectListener(this, mFragmentManager));
    }

    /**
     * The selected title gets size 16 and selected state, and every other title gets 14 and
     * unselected. For example, with 3 tabs and position 1, tab 1 becomes 16 while tabs 0 and 2
     * become 14. A position outside 0..count-1 leaves all tabs unselected.
     */
    public final void changeTitleStyle(int currentTabPosition) {
        for (int index = 0; index < mTabLayout.getTabCount(); index++) {
            if (index == currentTabPosition) {
                mTabLayout.getTitleView(index).setTextSize(16);
                StringUtils.setTabSelected(mTabLayout, index, true);
            } else {
                mTabLayout.getTitleView(index).setTextSize(14);
                StringUtils.setTabSelected(mTabLayout, index, false);
            }
        }
    }

    /**
     * Invoked through MyCourseClick when the left toolbar view is tapped, as wired in the view
     * binding.
     */
    public void onClick() {
        finish();
    }
}
