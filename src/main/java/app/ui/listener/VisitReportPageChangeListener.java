/*
 * Keeps the visit report detail pager and its title style in step with the tab the user selects.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;

public class VisitReportPageChangeListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    private final VisitReportDetailActivity activity;

    public VisitReportPageChangeListener(VisitReportDetailActivity visitReportDetailActivity) {
        activity = visitReportDetailActivity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.mViewpager.setCurrentItem(position);
        // The title style is updated after the pager moves, using the same tab index.
        activity.changeTitleStyle(position);
    }

    /**
     * Tapping the tab that is already selected does nothing.
     */
    @Override
    public void onTabReselect(int i) {

    }
}
