/*
 * A FlexboxLayoutManager with shorter constructors and a layout-params conversion that keeps as
 * much of an incoming params object as its type allows.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.android.flexbox.FlexboxLayoutManager;

public class MyFlexboxLayoutManager extends FlexboxLayoutManager {

    public MyFlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        super(context, flexDirection, flexWrap);
    }

    public MyFlexboxLayoutManager(Context context) {
        // Passes 0 as the flex direction and 1 as the flex wrap; the orientation constructor also
        // keeps wrap at 1.
        super(context, 0, 1);
    }

    public MyFlexboxLayoutManager(Context context, int orientation) {
        super(context, orientation, 1);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // Checks the most specific type first, so RecyclerView params and then margin params keep
        // their extra fields; any other params keep only width and height.
        if (lp instanceof RecyclerView.LayoutParams) {
            return new LayoutParams((RecyclerView.LayoutParams) lp);
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }


}
