/*
 * Stand-in for Flexbox (support-library build): a support RecyclerView.LayoutManager that lays its
 * items left to right and, with FlexWrap.WRAP, starts a new row when the next item does not fit;
 * the rows scroll vertically. Only FlexDirection.ROW and JustifyContent.FLEX_START, the values the
 * app sets, are laid out. Written from the app's calls; no library code.
 */
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int mFlexDirection;
    private int mFlexWrap;
    private int mJustifyContent;
    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        mFlexDirection = flexDirection;
        mFlexWrap = flexWrap;
    }

    public void setFlexDirection(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    public void setJustifyContent(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int rowHeight = 0;
        // Every item is bound, measured and laid out on each pass, and none is recycled when it
        // scrolls out of view. The library's FlexboxLayoutManager fills and keeps only the rows
        // that are visible.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childWidth = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int childHeight = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // Without FlexWrap.WRAP, items keep their measured widths and run past the right edge.
            // The library instead shrinks a single line's items by their flexShrink, which is 1 by
            // default, so that they fit.
            if (mFlexWrap == FlexWrap.WRAP && left > getPaddingLeft() && left + childWidth > width) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin,
                    left + childWidth - lp.rightMargin, top + childHeight - lp.bottomMargin);
            left += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        mContentHeight = top + rowHeight + getPaddingBottom();
        mScrollOffset = Math.max(0, Math.min(mScrollOffset, mContentHeight - getHeight()));
        offsetChildrenVertical(-mScrollOffset);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int newOffset = Math.max(0, Math.min(mScrollOffset + dy, mContentHeight - getHeight()));
        int scrolled = newOffset - mScrollOffset;
        mScrollOffset = newOffset;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }

    /**
     * These params carry only the size and margins of RecyclerView.LayoutParams. The library's
     * FlexboxLayoutManager.LayoutParams also carries flexGrow, flexShrink, alignSelf, order and
     * flexBasisPercent.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
