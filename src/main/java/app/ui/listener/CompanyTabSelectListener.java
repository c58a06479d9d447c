/*
 * Keeps CompanyActivity's pager on the tab chosen in its tab bar, then restyles the title for that
 * same index; reselecting a tab does nothing.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;

public class CompanyTabSelectListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    private final CompanyActivity activity;

    public CompanyTabSelectListener(CompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int i) {
        activity.mViewpager.setCurrentItem(i);
        activity.changeTitleStyle(i);
    }

    @Override
    public void onTabReselect(int i) {

    }
}
