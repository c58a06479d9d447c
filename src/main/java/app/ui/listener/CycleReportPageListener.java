/*
 * Moves CycleReportDetailActivity's pager to the chosen tab's index, then restyles the title for
 * the same index; reselecting the current tab does nothing.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class CycleReportPageListener implements OnTabSelectListener {
    public final CycleReportDetailActivity activity;

    public CycleReportPageListener(CycleReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        activity.mViewpager.setCurrentItem(position);
        activity.changeTitleStyle(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
