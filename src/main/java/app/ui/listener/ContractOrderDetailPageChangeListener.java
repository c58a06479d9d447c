/*
 * Switches tab pages kept as fragments in one FragmentManager. Selecting a tab shows the fragment
 * at that index and hides every other one in a single committed transaction.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity;

import java.util.ArrayList;

public class ContractOrderDetailPageChangeListener implements com.flyco.tablayout.listener.OnTabSelectListener {
    public final FragmentManager manager;
    public final ArrayList fragments;

    public ContractOrderDetailPageChangeListener(ContractOrderDetailActivity activity, FragmentManager manager, ArrayList fragments) {
        this.manager = manager;
        this.fragments = fragments;
    }

    /**
     * Reselecting the current tab does nothing, because its fragment is already the one shown.
     */
    @Override
    public void onTabReselect(int i) {

    }

    @Override
    public void onTabSelect(int position) {
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        // Example: with three fragments and position 1, fragment 1 is shown and fragments 0 and 2
        // are hidden; a position outside the list hides them all.
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                fragmentTransaction.show((Fragment) fragments.get(position));
            } else {
                fragmentTransaction.hide((Fragment) fragments.get(i));
            }
        }
        fragmentTransaction.commit();
    }
}
