/*
 * Stand-in for FlycoTabLayout: the part the stand-in tab bars share (not a class of the library).
 * A row of equal-width titles; a tap makes a tab current and tells the OnTabSelectListener.
 * Written from the app's calls; no library code.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * XML attributes reach only LinearLayout. The text colours, the 14sp text size and the absence of
 * an indicator are fixed here, whereas FlycoTabLayout lets its tl_ attributes set them.
 */
abstract class TabStrip extends LinearLayout {
    static final int TEXT_SELECT_COLOR = 0xFF333333;
    static final int TEXT_UNSELECT_COLOR = 0xFF999999;

    final ArrayList<TextView> mTitleViews = new ArrayList<>();
    int mCurrentTab;
    private OnTabSelectListener mListener;
    private boolean mTabClickable = true;

    TabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    void addTabs(List<String> titles) {
        removeAllViews();
        mTitleViews.clear();
        for (int i = 0; i < titles.size(); i++) {
            TextView titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(titles.get(i));
            titleView.setTextSize(14);
            titleView.setOnClickListener(new TabClickListener(i));
            addView(titleView, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            mTitleViews.add(titleView);
        }
        updateTabSelection();
    }

    /** Makes the tab current without telling the listener. */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        onTabSwitched(currentTab);
        updateTabSelection();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public int getTabCount() {
        return mTitleViews.size();
    }

    public TextView getTitleView(int tab) {
        return mTitleViews.get(tab);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** While false, taps on the tabs are ignored. */
    public void setTabClickable(boolean clickable) {
        mTabClickable = clickable;
    }

    void onTabSwitched(int index) {
    }

    void updateTabSelection() {
        for (int i = 0; i < mTitleViews.size(); i++) {
            TextView titleView = mTitleViews.get(i);
            titleView.setSelected(i == mCurrentTab);
            titleView.setTextColor(i == mCurrentTab ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
        }
    }

    private class TabClickListener implements View.OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (!mTabClickable) {
                return;
            }
            if (position != mCurrentTab) {
                setCurrentTab(position);
                if (mListener != null) {
                    mListener.onTabSelect(position);
                }
            } else if (mListener != null) {
                mListener.onTabReselect(position);
            }
        }
    }
}
