/*
 * Reloads one shared list fragment with a different code for each tab and logs each switch as an
 * operation event; every tab change goes through the same mHasIntentFragment.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import app.util.StatsReporter;

/**
 * Switches the contact list between no intent ("530"), has intent ("529") and follow up ("531")
 * as the tabs are selected, in the tabs' order.
 */
public class ContactTabSelectListener implements OnTabSelectListener {
    public final ContactsActivity activity;

    public ContactTabSelectListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // Positions above 2 fall to the default and do nothing, so a fourth tab would neither
        // reload the list nor report.
        switch (position) {
            case 0:
                activity.mHasIntentFragment.loadCurrentDateData("530");
                StatsReporter.reportOperation("switchTab_HasIntent", null);
                break;
            case 1:
                activity.mHasIntentFragment.loadCurrentDateData("529");
                StatsReporter.reportOperation("switchTab_NoIntent", null);
                break;
            case 2:
                activity.mHasIntentFragment.loadCurrentDateData("531");
                StatsReporter.reportOperation("switchTab_FollowUp", null);
                break;
            default:
                break;
        }
    }

    /**
     * Left empty, so tapping the current tab again does not reload its list.
     */
    @Override
    public void onTabReselect(int position) {
    }
}
