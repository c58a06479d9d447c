/*
 * A CommonTabLayout that enlarges the selected tab's title: after the library switches tabs, the
 * selected title is set to 16 and every other title to 14, in the sp units that
 * TextView.setTextSize uses.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

public class MyTabLayout extends CommonTabLayout {

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabLayout(Context context) {
        this(context, null);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        // Loops over all tabs, so the previously selected title shrinks back.
        for (int i = 0; i < getTabCount(); i++) {
            TextView view = getTitleView(i);
            if (i == currentTab) {
                view.setTextSize(16);
            } else {
                view.setTextSize(14);
            }
        }
    }
}
