/*
 * Mirrors pager swipes onto the cycle report screen by moving the tab bar and restyling the title
 * for each selected page. Scroll offsets and scroll state changes are ignored.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;

import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;

/**
 * Keeps the tab bar and the title styling in step with the page swiped to.
 */
public class CycleReportDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CycleReportDetailActivity activity;

    public CycleReportDetailPageChangeListener(CycleReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is used as the tab index unchanged, so tabs and pages must keep one
        // order.
        activity.mTabLayout.setCurrentTab(position);
        activity.changeTitleStyle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
