/*
 * Keeps CustomerManagementActivity in step when the user swipes its ViewPager: the selected page's
 * fragment becomes the presenter's view, the tab strip moves to the same index, and the title
 * style is updated. The two scroll callbacks do nothing.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;

import app.mvp.view.InformationView;

import com.calvilor.foxsaasapp.ui.activity.CustomerManagementActivity;

public class CustomerManagementPageListener implements ViewPager.OnPageChangeListener {
    public final CustomerManagementActivity activity;

    public CustomerManagementPageListener(CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The fragment at this index must implement InformationView, or the cast throws
        // ClassCastException.
        activity.mPresenter.attachView((InformationView) activity.mFragments.get(position));
        activity.mTabLayout.setCurrentTab(position);
        activity.changeTitleStyle(position);
    }
}
