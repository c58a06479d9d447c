/*
 * Switches the find-customers screen between tabs. It binds the shared commend presenter to the
 * selected page's view, records which tab is active and then reloads that page.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;

import app.mvp.view.PotentialClientView;
import app.util.StatsReporter;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class FindCustomersTabListener implements OnTabSelectListener {
    public FindCustomersTabListener(FindCustomersFragment fragment) {
        this.fragment = fragment;
    }

    public final FindCustomersFragment fragment;
    @Override
    public void onTabSelect(int index) {
        // The page at the tab's index in mFragments must implement PotentialClientView. The
        // presenter is re-pointed to it before refreshData runs.
        PotentialClientView customerView = (PotentialClientView) fragment.mFragments.get(index);
        fragment.mCommendPresenter.setView(customerView);
        // Tabs 0 and 1 set mWhich and send a stats event with the same key. Any other index skips
        // both but is still rebound and refreshed.
        switch (index) {
            case 0:
                fragment.mWhich = "switchTab_Commend";
                StatsReporter.reportOperation("switchTab_Commend", null);
                break;
            case 1:
                fragment.mWhich = "switchTab_History";
                StatsReporter.reportOperation("switchTab_History", null);
                break;
        }
        customerView.refreshData();
    }

    @Override
    public void onTabReselect(int index) {

    }
}
