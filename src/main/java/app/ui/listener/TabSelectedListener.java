/*
 * Drives the bottom navigation of the main screen. Each selection switches the view pager, makes
 * that page's fragment the view of the shared main presenter and resets all five icons. It then
 * sets the chosen tab's status bar style, selected icon and data load. The position indexes both
 * the adapter's fragments and the navigation items, so both must follow the order of the five
 * cases.
 */
package app.ui.listener;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;

import com.jaeger.library.StatusBarUtil;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.RefreshReCommendList;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MainBaseFragment;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;
import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment;

import org.greenrobot.eventbus.EventBus;

public class TabSelectedListener implements AHBottomNavigation.OnTabSelectedListener {

  public final MainActivity activity;
  public final MainActivity.HomePagerAdapter adapter;

  public TabSelectedListener(MainActivity activity,
      MainActivity.HomePagerAdapter adapter) {
    this.activity = activity;
    this.adapter = adapter;
  }

  @Override
  public boolean onTabSelected(int position, boolean wasSelected) {
    // false turns off the smooth scroll, so the page changes at once.
    activity.mMainViewPager.setCurrentItem(position, false);
    // Each page must be a MainBaseFragment. The later casts in each case also need a fixed order,
    // such as CommendFragment at position 0.
    MainBaseFragment mainBaseFragment =
        (MainBaseFragment) adapter.fragments.get(position);
    // One presenter serves every tab. Its view is rebound on each selection before setPresenter
    // and setTitle run on the new fragment.
    activity.mMainPresenter.view = mainBaseFragment;
    activity.mMainPresenter.view.setPresenter(activity.mMainPresenter);
    activity.mMainPresenter.view.setTitle();
    // All five icons are reset before the switch, so only the matching case marks one as selected.
    activity.mBottomNavigationItems.get(0).setDrawable(R.drawable.icon_home_unselect);
    activity.mBottomNavigationItems.get(1)
        .setDrawable(R.drawable.icon_task_schedule_unselect);
    activity.mBottomNavigationItems.get(2).setDrawable(R.drawable.icon_work_bench_unselect);
    activity.mBottomNavigationItems.get(3)
        .setDrawable(R.drawable.icon_search_customers_unselect);
    activity.mBottomNavigationItems.get(4).setDrawable(R.drawable.icon_me_unselect);
    switch (position) {
      case 0:
        // Tabs 0, 2, 3 and 4 share this dark-mode, transparent status bar style.
        StatusBarUtil.setDarkMode(activity.mActivity);
        StatusBarUtil.setTranslucentForImageView(activity.mActivity, Color.TRANSPARENT,
            null);
        // A repeat tap on home posts a refresh event and changes the navigation state.
        // SelectHomeTabRunnable then re-enables tab 0 after 500 ms.
        if (wasSelected) {
          // Setting the disable color before disabling gives tab 0 the unselected icon color while
          // it is locked.
          EventBus.getDefault().post(new RefreshReCommendList());
          activity.mMainBottomNavigation.setItemDisableColor(
              ContextCompat.getColor(activity,
                  R.color.colorUnselectIcon));
          activity.mMainBottomNavigation.disableItemAtPosition(0);
          new Handler().postDelayed(new SelectHomeTabRunnable(this), 500);
        }

        activity.mBottomNavigationItems.get(position)
            .setDrawable(R.drawable.icon_home_select);
        CommendFragment commendFragment =
            ((CommendFragment) mainBaseFragment);
        // Runs on every selection of tab 0, first or repeated, alongside the refresh event.
        commendFragment.initHomeData();
        break;
      case 1:
        StatusBarUtil.setLightMode(activity.mActivity);
        // Tab 1 is the only one with a light-mode status bar and a set color in place of the
        // translucent style.
        StatusBarUtil.setColor(activity.mActivity,
            -1,
            Color.TRANSPARENT);
        activity.mBottomNavigationItems.get(position)
            .setDrawable(R.drawable.icon_task_schedule_select);
        TaskScheduleFragment scheduleFragment =
            ((TaskScheduleFragment) mainBaseFragment);
        scheduleFragment.getTasks();
        break;
      case 2:
        StatusBarUtil.setDarkMode(activity.mActivity);
        StatusBarUtil.setTranslucentForImageView(activity.mActivity, Color.TRANSPARENT,
            null);
        activity.mBottomNavigationItems.get(position)
            .setDrawable(R.drawable.icon_work_bench_select);

        // Tab 2 only restyles and swaps its icon; it loads no data here.
        break;
      case 3:
        StatusBarUtil.setDarkMode(activity.mActivity);
        StatusBarUtil.setTranslucentForImageView(activity.mActivity, Color.TRANSPARENT,
            null);
        activity.mBottomNavigationItems.get(position)
            .setDrawable(R.drawable.icon_search_customers_select);
        FindCustomersFragment findCustomersFragment =
            ((FindCustomersFragment) mainBaseFragment);
        findCustomersFragment.updateClientFragment();
        break;

      case 4:
        StatusBarUtil.setDarkMode(activity.mActivity);
        StatusBarUtil.setTranslucentForImageView(activity.mActivity, Color.TRANSPARENT,
            null);
        activity.mBottomNavigationItems.get(position)
            .setDrawable(R.drawable.icon_me_select);
        MeFragment meFragment = (MeFragment) mainBaseFragment;
        meFragment.initNet();
        break;

    }
    // Returning true tells AHBottomNavigation that the selection is accepted.
    return true;
  }
}
