/*
 * Taps on the course screen's tab bar drive the fragment switch through the activity's fragment
 * list and its title styling.
 */
package app.ui.listener;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calvilor.foxsaasapp.ui.activity.MyCourseActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * Shows the tapped tab's course fragment and hides the others in one transaction, then restyles
 * the titles. Reselecting a tab does nothing.
 */
public class TabSelectListener implements OnTabSelectListener {
    public final MyCourseActivity activity;
    public final FragmentManager fragmentManager;

    public TabSelectListener(MyCourseActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onTabSelect(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Example: with three fragments and position 1, fragments 0 and 2 are hidden and fragment
        // 1 is shown; a position outside the list hides all of them.
        for (int index = 0; index < activity.mFragments.size(); index++) {
            if (index == position) {
                transaction.show(activity.mFragments.get(index));
            } else {
                transaction.hide(activity.mFragments.get(index));
            }
        }
        // commit() schedules the changes rather than applying them at once, so the title restyle
        // below may run before the fragments switch.
        transaction.commit();
        activity.changeTitleStyle(position);
    }

    @Override
    public void onTabReselect(int position) {
    }
}
