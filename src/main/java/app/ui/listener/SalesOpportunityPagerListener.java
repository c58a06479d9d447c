/*
 * Tab listener for the sales opportunity detail screen. On a tab tap it restyles the title for
 * that index, then, in one transaction, shows the fragment at that index and hides all the others.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;

import java.util.ArrayList;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SalesOpportunityPagerListener implements OnTabSelectListener {
    public final SalesOpportunityDetailActivity activity;
    public final FragmentManager fragmentManager;
    /**
     * Raw list of fragments indexed like the tabs. Each element is cast to Fragment when it is
     * used.
     */
    public final ArrayList fragments;

    public SalesOpportunityPagerListener(SalesOpportunityDetailActivity activity, FragmentManager fragmentManager, ArrayList fragments) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public void onTabSelect(int position) {
        activity.changeTitleStyle(position);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //显示选中的Fragment，隐藏其余的
        for (int i = 0; i < fragments.size(); ++i) {
            // For example, with three fragments and position 1: hide 0, show 1, hide 2, then
            // commit once.
            if (i == position) {
                transaction.show((Fragment) fragments.get(position));

            } else {
                transaction.hide((Fragment) fragments.get(i));
            }
        }

        transaction.commit();
    }

    /**
     * Tapping the tab that is already selected changes nothing.
     */
    @Override
    public void onTabReselect(int position) {
    }
}
