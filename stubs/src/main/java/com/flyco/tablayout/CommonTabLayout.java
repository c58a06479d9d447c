/*
 * Stand-in for FlycoTabLayout: CommonTabLayout, a tab bar of titles with optional icons above
 * them (the selected or unselected icon of each CustomTabEntity). Written from the app's calls; no
 * library code.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends TabStrip {
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        mTabEntities = tabEntities;
        ArrayList<String> titles = new ArrayList<>();
        for (CustomTabEntity entity : tabEntities) {
            titles.add(entity.getTabTitle());
        }
        addTabs(titles);
    }

    @Override
    void updateTabSelection() {
        super.updateTabSelection();
        for (int i = 0; i < mTitleViews.size() && i < mTabEntities.size(); i++) {
            CustomTabEntity entity = mTabEntities.get(i);
            int icon = i == mCurrentTab ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            TextView titleView = mTitleViews.get(i);
            titleView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
