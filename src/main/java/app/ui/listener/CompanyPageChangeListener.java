/*
 * Keeps the company screen's two tab layouts and its title style in step with the view pager. Only
 * page selection is handled; scroll callbacks do nothing.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;

import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;

public class CompanyPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CompanyActivity activity;

    public CompanyPageChangeListener(CompanyActivity companyActivity) {
        this.activity = companyActivity;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Both tab layouts get the same index, so they never show different pages.
        this.activity.mTabLayout.setCurrentTab(i);
        this.activity.mToolbarTabLayout.setCurrentTab(i);
        this.activity.changeTitleStyle(i);
    }
}
