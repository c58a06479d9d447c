/*
 * Hosts the main screen: a five-tab bottom navigation bar paired with a view pager of five
 * fragments. onCreate binds the views, obtains the shared CommendPresenter and then builds the
 * tabs and the pager adapter, whose constructor connects the first fragment to that presenter. A
 * TabSelectedListener receives the adapter to link tab taps to pages, and onNewIntent can jump to
 * a tab given in the position extra. Two helpers keep a once-per-day red dot on the first tab
 * using a stored timestamp. Back sends the user to the home screen instead of closing the
 * activity.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import butterknife.ButterKnife;

import app.util.AppUtils;
import app.util.PermissionHelper;
import app.presenter.CommendPresenter;
import app.ui.listener.CallPhonePermissionCallback;
import app.ui.listener.TabSelectedListener;
import app.util.StatsReporter;
import app.util.StatusBarUtils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.Config;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;
import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MeFragment;
import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Intent extra key that onNewIntent reads to select a tab by index.
     */
    public static final String POSITION = "position";

    public AHBottomNavigationViewPager mMainViewPager;
    public AHBottomNavigation          mMainBottomNavigation;

    public ArrayList<AHBottomNavigationItem> mBottomNavigationItems = new ArrayList();
    public MainActivity mActivity                = this;

    public CommendPresenter mMainPresenter;

    /**
     * Holds a fixed list of five fragments whose order must match the five tab items added in
     * initBottomNavigation, since tabs and pages share the same position index.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.clear();
            CommendFragment commendFragment = CommendFragment.newInstance();
            fragments.add(commendFragment);
            // This line needs mMainPresenter already set. onCreate assigns it before
            // initBottomNavigation builds this adapter; in any other order this line throws
            // NullPointerException.
            mMainPresenter.view = commendFragment;
            mMainPresenter.view.setPresenter(mMainPresenter);
            mMainPresenter.view.setTitle();

            fragments.add(new TaskScheduleFragment());
            fragments.add(WorkBenchFragment.newInstance());
            fragments.add(FindCustomersFragment.newInstance());
            fragments.add(MeFragment.newInstance());
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        mMainPresenter = CommendPresenter.getInstance(this);

        initBottomNavigation();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;
        // -1 stands for an absent extra, in which case the current tab is kept.
        int position = intent.getIntExtra(POSITION, -1);
        if (position != -1) {
            setPosition(position);
        }
    }

    public void setPosition(int position) {
        mMainBottomNavigation.setCurrentItem(position);
    }

    private void initBottomNavigation() {
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(getString(R.string.home), R.drawable.icon_home_select);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(getString(R.string.task_schedule), R.drawable.icon_task_schedule_unselect);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(getString(R.string.work_bench), R.drawable.icon_work_bench_unselect);
        AHBottomNavigationItem item4 = new AHBottomNavigationItem(getString(R.string.search_customers), R.drawable.icon_search_customers_unselect);
        AHBottomNavigationItem item5 = new AHBottomNavigationItem(getString(R.string.me), R.drawable.icon_me_unselect);

        mBottomNavigationItems.add(item1);
        mBottomNavigationItems.add(item2);
        mBottomNavigationItems.add(item3);
        mBottomNavigationItems.add(item4);
        mBottomNavigationItems.add(item5);
        mMainBottomNavigation.addItems(mBottomNavigationItems);
        mMainBottomNavigation.setTranslucentNavigationEnabled(true);
        mMainBottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // Set background color
        mMainBottomNavigation.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));

        // Change colors
        mMainBottomNavigation.setAccentColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mMainBottomNavigation.setInactiveColor(ContextCompat.getColor(this, R.color.colorUnselectIcon));
        // A limit of 5 with five pages keeps every fragment alive when switching tabs, instead of
        // letting the pager destroy distant ones.
        mMainViewPager.setOffscreenPageLimit(5);
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
        mMainViewPager.setAdapter(pagerAdapter);

        // Set listeners
        mMainBottomNavigation.setOnTabSelectedListener(new TabSelectedListener(this, pagerAdapter));
    }

    private boolean hasReCommend() {
        // Returns true when nothing is stored or when the stored millisecond timestamp falls on a
        // different day from now. A non-numeric stored value makes Long.valueOf throw
        // NumberFormatException.
        String hasRecommend = AppUtils.getString("HAS_RECOMMEND", "");
        if (TextUtils.isEmpty(hasRecommend)) {
            return true;
        }
        Date date = new Date(Long.valueOf(hasRecommend));
        if (!AppUtils.isSameDay(new Date(), date)) {
            return true;
        }
        return false;
    }

    private void setNotification() {
        AHNotification notification = new AHNotification.Builder()
                .setText(" ")
                .setTextColor(-0x10000)
                .setBackgroundColor(-0x10000)
                .build();
        mMainBottomNavigation.setNotification(notification, 0);

        // Stores the current time in milliseconds for hasReCommend to read back, so the dot is due
        // again only on a later day.
        AppUtils.putString("HAS_RECOMMEND", String.valueOf(new Date().getTime()));
    }

    /**
     * 移除红点
     */
    public void hideNotification() {
        // Passing an empty string for tab 0 removes the dot that setNotification placed there.
        mMainBottomNavigation.setNotification("", 0);
    }


    public  void callPhone(String phone){
        // The permission request goes through PermissionHelper with the phone request code, and
        // the callback holds the number.
        PermissionHelper.requestPermissions(this, Config.RequestCode.PHONE, new String[]{},new CallPhonePermissionCallback(this, phone));
    }

    @Override
    public void setStatusColor() {
        StatusBarUtils.setTranslucent(mActivity, 0, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    @Override
    public void onBackPressed() {
        // Launching the home screen as a new task puts this activity in the background instead of
        // finishing it, so the tabs and their fragments survive.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
        // The operation is reported each time back is pressed.
        StatsReporter.reportOperation("exitsApp", null);
    }
}
