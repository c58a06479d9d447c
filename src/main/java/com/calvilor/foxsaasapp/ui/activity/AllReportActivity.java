/*
 * Shows four report lists (daily, weekly, monthly and visit) as pages of a ViewPager under a
 * CommonTabLayout, where the tab at index i matches the fragment at index i. initView builds the
 * tab titles and the fragments in the same order, gives the fragments to the inner adapter, and
 * attaches a tab-select listener and a page-change listener. changeTitleStyle keeps exactly one
 * tab title bold. initView needs mTabLayout and mViewpager to be bound already, because it uses
 * both right away.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import app.ui.listener.AllReportPageListener;
import app.ui.listener.ReportPageChangeListener;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.fragment.DailyListFragment;
import com.calvilor.foxsaasapp.ui.fragment.MonthlyListFragment;
import com.calvilor.foxsaasapp.ui.fragment.VisitListFragment;
import com.calvilor.foxsaasapp.ui.fragment.WeeklyListFragment;

import java.util.ArrayList;

public class AllReportActivity extends com.calvilor.foxsaasapp.ui.base.BaseActivity {

    public CommonTabLayout mTabLayout;
    public ViewPager mViewpager;
    public RelativeLayout mToolbarLeft;

    /**
     * These are the pager's pages, and FragmentAdapter reads the list directly. It must be filled
     * before the adapter is set, and its order must match the tab titles.
     */
    public ArrayList<Fragment> mFragments;

    @Override
    public Object getLayout() {
        return R.layout.activity_all_report;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        com.jaeger.library.StatusBarUtil.setLightMode(this);
        com.jaeger.library.StatusBarUtil.setColor(this, Color.WHITE, 0);

        // Titles are added in the same order as the fragments below, so tab 2 (monthly) lines up
        // with pager page 2.
        ArrayList<com.flyco.tablayout.listener.CustomTabEntity> mTabEntityList = new ArrayList<>();

        mTabEntityList.add(new TabEntity(getString(R.string.daily)));
        mTabEntityList.add(new TabEntity(getString(R.string.weekly)));
        mTabEntityList.add(new TabEntity(getString(R.string.monthly)));
        mTabEntityList.add(new TabEntity(getString(R.string.visit)));

        mFragments = new ArrayList<>();
        mFragments.add(new DailyListFragment());
        mFragments.add(new WeeklyListFragment());
        mFragments.add(new MonthlyListFragment());
        mFragments.add(new VisitListFragment());

        // The adapter is created after mFragments is filled, because its getCount and getItem read
        // that list.
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), null);
        mViewpager.setAdapter(mAdapter);
        // With four pages, a limit of 3 covers every page other than the current one. The pager
        // therefore does not destroy any list fragment when the user switches tabs.
        mViewpager.setOffscreenPageLimit(3);

        mTabLayout.setTabData(mTabEntityList);

        // Page 0 is shown first, so its title starts bold. Later changes go through
        // changeTitleStyle.
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);

        mTabLayout.setOnTabSelectListener(new AllReportPageListener(this));
        mViewpager.addOnPageChangeListener(new ReportPageChangeListener(this));
    }

    /**
     * Clears bold on every tab title, then sets it on position alone, so exactly one title ends up
     * bold.
     */
    public final void changeTitleStyle(int position) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTitleView(i).getPaint().setFakeBoldText(false);
        }
        mTabLayout.getTitleView(position).getPaint().setFakeBoldText(true);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the left toolbar view's click listener, so it takes the same path
        // as tapping that view. If no listener is set, callOnClick does nothing.
        mToolbarLeft.callOnClick();
    }

    /**
     * Serves pages straight from the activity's mFragments list, so the page count and order
     * follow that list.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(FragmentManager fm, AllReportPageListener listener) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Only a view with id white_toolbar_left finishes the activity. Clicks on any other view are
     * ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.white_toolbar_left) {
            finish();
        }
    }
}
