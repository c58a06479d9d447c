/*
 * Shows a two-page customer screen, with contacts on the first page and companies on the second,
 * switched either by a tab strip or by swiping the pager. The two stay in step through one
 * listener on each. initView builds the tab titles and creates a single presenter that both
 * fragments attach to. It then gives the fragment list to an adapter, so tab index i and page
 * index i must refer to the same list position. The toolbar, tab layout and pager fields must
 * already be bound to views before initView uses them.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.presenter.CustomerManagementPresenter;
import app.ui.listener.CustomerManagementPageListener;
import app.ui.listener.CustomerManagementTabListener;

import app.util.StringUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import app.util.StatusBarUtils;

import com.flyco.tablayout.CommonTabLayout;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.TabEntity;
import com.calvilor.foxsaasapp.ui.base.BaseActivity;
import com.calvilor.foxsaasapp.ui.fragment.CompaniesFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContactsFragment;
import com.calvilor.foxsaasapp.ui.view.WhiteToolBar;

import java.util.ArrayList;

public class CustomerManagementActivity extends BaseActivity {
    public WhiteToolBar mToolbar;
    public CommonTabLayout mTabLayout;
    public ViewPager mViewpager;

    /**
     * Self reference handed to the presenter so it is built with this activity.
     */
    public CustomerManagementActivity mActivity = this;

    public ArrayList<Fragment> mFragments;
    public ContactsFragment mContactsFragment;
    public CompaniesFragment mCompaniesFragment;

    public CustomerManagementPresenter mPresenter;

    @Override
    public Object getLayout() {
        return R.layout.activity_customer_management;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolbar.showLeftIcon().setTitle(R.string.customer_management);
        StatusBarUtils.setFullScreen(this);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0);
        // 设置tab
        ArrayList<CustomTabEntity> mCustomTabEntities = new ArrayList<>();
        mCustomTabEntities.add(new TabEntity(getString(R.string.contact)));
        mCustomTabEntities.add(new TabEntity(getString(R.string.company)));
        // 创建fragment
        mFragments = new ArrayList<>();
        // One presenter instance serves both pages, each fragment being attached to it in turn.
        mPresenter = new CustomerManagementPresenter(mActivity);
        mContactsFragment = new ContactsFragment();
        mPresenter.attachView(mContactsFragment);
        mFragments.add(mContactsFragment);
        mCompaniesFragment = new CompaniesFragment();
        mPresenter.attachView(mCompaniesFragment);
        mFragments.add(mCompaniesFragment);
        // 设置pagerAdapter
        mViewpager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        // 默认第一个标题加粗
        mTabLayout.setTabData(mCustomTabEntities);
        // Page 0 is the one shown first, so its title starts bold; later changes go through
        // changeTitleStyle.
        StringUtils.setTabTextBold(mTabLayout,0,true);
        // 为tab添加点击事件
        mTabLayout.setOnTabSelectListener(new CustomerManagementTabListener(this));
        // 为viewpager添加滑动监听事件
        mViewpager.addOnPageChangeListener(new CustomerManagementPageListener(this));
    }

    /**
     * Unbolds every title, then bolds only the chosen one, so exactly one tab is bold afterwards.
     * The loop bound comes from the fragment count, which relies on there being as many tabs as
     * fragments, two here. Example: for position 1, titles 0 and 1 are unbolded and then title 1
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
     * Only the toolbar's left icon is handled; it closes the screen, and clicks from any other
     * view are ignored.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.white_toolbar_ivLeft) {
            finish();
        }
    }


    /**
     * Reads mFragments on every call, so the pages and their order are exactly those of the list
     * filled in initView.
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

    @Override
    public void onResume() {
        super.onResume();
        // Both fragments are asked to refresh each time the screen resumes, so initView must
        // already have created them.
        mContactsFragment.onReView();
        mCompaniesFragment.onReView();
    }
}
