/*
 * A ListView that always measures tall enough to show all its rows, so it can sit inside a scroll
 * view that does the scrolling.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ListViewForScrollView extends ListView {


    public ListViewForScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        /**
         * 重写该方法，达到使ListView适应ScrollView的效果
         */
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The replaced height spec is AT_MOST with a huge size, shifted right by 2 because a spec
        // keeps its mode in the top two bits; under it ListView adds up the height of every row.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context) {
        super(context);
    }

}
