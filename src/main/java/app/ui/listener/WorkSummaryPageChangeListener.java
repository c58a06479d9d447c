/*
 * Switches tabs on the work summary detail screen. On select it restyles the title, then shows the
 * fragment at the chosen position and hides every other fragment in one transaction. For drafts or
 * unread summaries it also hides the operate bar on tab 1 and shows it on other tabs. Reselecting
 * a tab does nothing.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;

public class WorkSummaryPageChangeListener implements OnTabSelectListener {
    public final WorkSummaryDetailActivity activity;
    public final FragmentManager manager;

    public WorkSummaryPageChangeListener(WorkSummaryDetailActivity workSummaryDetailActivity, FragmentManager fragmentManager) {
        this.activity = workSummaryDetailActivity;
        this.manager = fragmentManager;
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
        activity.changeTitleStyle(position);
        FragmentTransaction beginTransaction = manager.beginTransaction();
        int i = 0;
        // Every fragment in mFragments receives a show or a hide, so only the selected one is
        // visible after commit. For example, position 1 of three shows index 1 and hides 0 and 2.
        while (i < activity.mFragments.size()) {
            if (i == position) {
                beginTransaction.show((Fragment) activity.mFragments.get(position));
            } else {
                beginTransaction.hide((Fragment) activity.mFragments.get(i));
            }
            i++;
        }
        beginTransaction.commit();
        // For a read, non-draft summary the bar's visibility is left unchanged.
        if (activity.mDetailBean.isIsDraft() || !activity.mDetailBean.isIsRead()) {
            activity.mRlOperateContainer.setVisibility(position == 1 ? 8 : 0);
        }
    }
}
