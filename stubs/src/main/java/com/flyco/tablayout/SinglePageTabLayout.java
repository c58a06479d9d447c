/*
 * Stand-in for the app's SinglePageTabLayout, a modified FlycoTabLayout SegmentTabLayout: one page
 * (the first fragment) stays in its container whichever segment is current; the tabs only tell
 * the listener. setTabClickable is the app's own addition. Written from the app's calls; no
 * library code.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;

import com.flyco.tablayout.utils.FragmentChangeManager;

import java.util.ArrayList;
import java.util.Arrays;

public class SinglePageTabLayout extends TabStrip {
    public FragmentChangeManager mFragmentChangeManager;

    public SinglePageTabLayout(Context context) {
        this(context, null);
    }

    public SinglePageTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePageTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabData(String[] titles) {
        addTabs(Arrays.asList(titles));
    }

    /** Puts the page into containerViewId and shows it; switching tabs leaves it in place. */
    public void setTabData(String[] titles, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        mFragmentChangeManager = new FragmentChangeManager(fa.getSupportFragmentManager(), containerViewId, fragments);
        setTabData(titles);
    }

    @Override
    void updateTabSelection() {
        super.updateTabSelection();
        SegmentTabLayout.paintSegments(this);
    }
}
