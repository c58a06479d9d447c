/*
 * Stand-in for FlycoTabLayout: SegmentTabLayout, a segmented tab bar (the current segment filled)
 * that can switch one fragment per tab in a container. setTabClickable is the app's own addition.
 * Written from the app's calls; no library code.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;

import com.flyco.tablayout.utils.FragmentChangeManager;

import java.util.ArrayList;
import java.util.Arrays;

public class SegmentTabLayout extends TabStrip {
    static final int SEGMENT_COLOR = 0xFF3594F8;

    private FragmentChangeManager mFragmentChangeManager;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** One fragment per title, shown in containerViewId as its tab becomes current. */
    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        addTabs(Arrays.asList(titles));
        onTabSwitched(mCurrentTab);
    }

    @Override
    void onTabSwitched(int index) {
        if (mFragmentChangeManager != null) {
            mFragmentChangeManager.setFragments(index);
        }
    }

    @Override
    void updateTabSelection() {
        super.updateTabSelection();
        paintSegments(this);
    }

    static void paintSegments(TabStrip strip) {
        for (int i = 0; i < strip.mTitleViews.size(); i++) {
            boolean current = i == strip.mCurrentTab;
            strip.mTitleViews.get(i).setBackgroundColor(current ? SEGMENT_COLOR : Color.TRANSPARENT);
            strip.mTitleViews.get(i).setTextColor(current ? Color.WHITE : SEGMENT_COLOR);
        }
    }
}
