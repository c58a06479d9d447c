/*
 * Hosts two fragments in one frame layout, one for industries and one for areas, and switches
 * between them while sharing a single AreaPresenter. init() looks up fragments restored by tag,
 * discards a restored area fragment, creates the presenter and shows the industries page. Each
 * show method hides the other fragment, adds or reshows its own, points the presenter at it and
 * commits. init() must run before either show method, because both rely on mFragmentManager and
 * mPresenter.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import app.presenter.AreaPresenter;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.fragment.AreaFragment;
import com.calvilor.foxsaasapp.ui.fragment.IndustriesFragment;

public class IndustriesAreaActivity extends ToolbarActivity {
    public FrameLayout mIndustriesAreaFramelayout;

    public FragmentManager mFragmentManager;
    public IndustriesFragment mIndustriesFragment;
    public AreaFragment mAreaFragment;
    public AreaPresenter mPresenter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_industries_area;
    }

    @Override
    public void init() {
        mFragmentManager = getSupportFragmentManager();
        // These tags must match the ones passed to add() below, or restored fragments would not be
        // found and duplicates would be added.
        mIndustriesFragment = (IndustriesFragment) mFragmentManager.findFragmentByTag("INDUSTRIES");
        mAreaFragment = (AreaFragment) mFragmentManager.findFragmentByTag("AREA");
        if (mAreaFragment != null) {
            // A restored area page has no presenter; showAreaFragment() builds a new one.
            mFragmentManager.beginTransaction().remove(mAreaFragment).commitNowAllowingStateLoss();
            // Resetting the field makes showAreaFragment() add a new fragment instead of showing
            // the removed one.
            mAreaFragment = null;
        }
        mPresenter = new AreaPresenter(this);
        showIndustriesFragment();
    }

    public void showAreaFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mIndustriesFragment != null) {
            transaction.hide(mIndustriesFragment);
        }

        if (mAreaFragment == null) {
            mAreaFragment = new AreaFragment();
            transaction.add(R.id.industries_area_framelayout, mAreaFragment, "AREA");
        } else {
            transaction.show(mAreaFragment);
        }
        // The presenter serves whichever page is visible: its view is switched here, and the
        // fragment receives the presenter and sets its title before the commit.
        mPresenter.getView = mAreaFragment;
        mPresenter.getView.setPresenter(mPresenter);
        mPresenter.getView.setTitle();
        // The allow-state-loss commit lets the switch go through even after the activity has saved
        // its state, at the cost that the change may not survive a restore.
        transaction.commitAllowingStateLoss();
    }

    public void showIndustriesFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        if (mAreaFragment != null) {
            transaction.hide(mAreaFragment);
        }

        if (mIndustriesFragment == null) {
            mIndustriesFragment = new IndustriesFragment();
            transaction.add(R.id.industries_area_framelayout, mIndustriesFragment, "INDUSTRIES");
        } else {
            transaction.show(mIndustriesFragment);
        }
        mPresenter.getView = mIndustriesFragment;
        mPresenter.getView.setPresenter(mPresenter);
        mPresenter.getView.setTitle();
        transaction.commitAllowingStateLoss();
    }
}
