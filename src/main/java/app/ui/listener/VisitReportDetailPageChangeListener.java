/*
 * Only page selection is acted on; the scroll progress and scroll state callbacks are left empty.
 */
package app.ui.listener;

import android.support.v4.view.ViewPager;

import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;

/**
 * Keeps the tab bar and the title styling in step with the page swiped to.
 */
public class VisitReportDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    public final VisitReportDetailActivity activity;

    public VisitReportDetailPageChangeListener(VisitReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is used directly as the tab index, so tabs and pages must share one
        // order; page 2 selects tab 2.
        activity.mTabLayout.setCurrentTab(position);
        activity.changeTitleStyle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
