package com.calvilor.foxsaasapp.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid: horizontalSpacing dp between columns and
 * verticalSpacing dp between rows, with no gap on the outer edges.
 */
public class RecycleViewItemSpacing extends RecyclerView.ItemDecoration {
    public final int horizontalSpacing;
    public final int verticalSpacing;
    public final int spanCount;

    public RecycleViewItemSpacing(int horizontalSpacing, int verticalSpacing, int spanCount) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.horizontalSpacing = (int) (horizontalSpacing * density + 0.5f);
        this.verticalSpacing = (int) (verticalSpacing * density + 0.5f);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each column gives up the same total width, so the cells stay equally wide.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
