/*
 * Switches the visible fragment on the sales-record detail screen when a tab is picked, using the
 * fragment list supplied at construction. One transaction shows the fragment at the selected index
 * and hides each of the others, then commits.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calvilor.foxsaasapp.ui.activity.SalesRecordDetailActivity;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SalesRecordTabChangeListener implements OnTabSelectListener {
    public final FragmentManager fragmentManager;
    public final ArrayList fragments;

    public SalesRecordTabChangeListener(SalesRecordDetailActivity salesRecordDetailActivity, FragmentManager fragmentManager, ArrayList fragments) {
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public void onTabSelect(int position) {
        FragmentTransaction mSupportFragmentTransaction = fragmentManager.beginTransaction();
        // Example with four fragments and position 2: fragments 0 and 1 are hidden, 2 is shown, 3
        // is hidden. A position outside the list hides them all.
        for (int index = 0; index < fragments.size(); index++) {
            if (index == position) {
                mSupportFragmentTransaction.show((Fragment) fragments.get(position));
            } else {
                mSupportFragmentTransaction.hide((Fragment) fragments.get(index));
            }
        }
        mSupportFragmentTransaction.commit();
    }

    @Override
    public void onTabReselect(int i) {

    }
}
