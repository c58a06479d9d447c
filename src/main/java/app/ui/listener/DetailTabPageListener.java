/*
 * Switches the visible fragment when a tab is selected on the contacts detail screen. It first
 * asks the activity to restyle its title for the tab. It then uses one transaction to show the
 * fragment at the tab index and hide every other fragment in the activity's list. Reselecting a
 * tab does nothing.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

public class DetailTabPageListener implements OnTabSelectListener
{
    public final MyContactsDetailActivity activity;
    public final FragmentManager fragmentManager;

    public DetailTabPageListener(MyContactsDetailActivity activity, FragmentManager fragmentManager)
    {
        super();
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }
    @Override
    public void onTabReselect(int position)
    {
    }

    @Override
    public void onTabSelect(int index)
    {
        activity.changeTitleStyle(index);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Tab index and fragment-list position must match; all hides and the one show are
        // committed together, so afterwards only the selected fragment is visible.
        for (int idx = 0; idx < activity.mFragments.size(); idx++)
        {
            if (idx == index)
                fragmentTransaction.show((Fragment) activity.mFragments.get(index));
            else
                fragmentTransaction.hide((Fragment) activity.mFragments.get(idx));
        }
        fragmentTransaction.commit();
    }
}
