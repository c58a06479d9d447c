/*
 * Handles taps on the tab strip of CustomerManagementActivity: attaches the fragment at the tapped
 * index to the presenter, moves the ViewPager to that page and restyles the title. Reselecting the
 * current tab does nothing.
 */
package app.ui.listener;

import app.mvp.view.InformationView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import com.calvilor.foxsaasapp.ui.activity.CustomerManagementActivity;

public class CustomerManagementTabListener implements OnTabSelectListener {
    public final CustomerManagementActivity activity;

    public CustomerManagementTabListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Index positions of tabs and mFragments must match, or the presenter gets the wrong view.
        activity.mPresenter.attachView((InformationView) activity.mFragments.get(position));
        activity.mViewpager.setCurrentItem(position);
        activity.changeTitleStyle(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
