/*
 * Switches the visible fragment on the all-customer detail screen when a tab is picked. It
 * restyles the title for the new position, then in one transaction shows the fragment at that
 * index and hides every other one. Fragments are shown and hidden rather than replaced, so they
 * stay added between switches.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class AllCustomerTabChangeListener implements OnTabSelectListener {
    public final AllCustomerDetailActivity activity;
    public final FragmentManager fragmentManager;

    public AllCustomerTabChangeListener(AllCustomerDetailActivity allCustomerDetailActivity, FragmentManager fm) {
        activity = allCustomerDetailActivity;
        fragmentManager = fm;
    }

    @Override
    public void onTabSelect(int position) {
        activity.changeTitleStyle(position);
        FragmentTransaction mSupportFragmentTransaction = fragmentManager.beginTransaction();
        // Example with three fragments and position 1: fragment 0 is hidden, 1 is shown, 2 is
        // hidden. A position at or past the list size shows nothing and hides every fragment.
        for (int index = 0; index < activity.mFragments.size(); index++) {
            if (index == position) {
                mSupportFragmentTransaction.show((Fragment) activity.mFragments.get(position));
            } else {
                mSupportFragmentTransaction.hide((Fragment) activity.mFragments.get(index));
            }
        }
        mSupportFragmentTransaction.commit();
    }

    @Override
    public void onTabReselect(int i) {

    }
}
