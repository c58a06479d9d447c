/*
 * Shows the content child at the row's full width, with the menu children placed past its right
 * edge. Revealing the menu means scrolling the layout's own content, and scrollX is kept between 0
 * and the menu width. onInterceptTouchEvent lets taps through to the children and takes over a
 * gesture only once it becomes a sideways drag. onTouchEvent then follows the finger, and on
 * release it starts the Scroller; computeScroll plays that animation one frame at a time. The two
 * touch handlers share mDownX and mLastX.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Row layout whose first child is the content and whose other children form a menu laid out to
 * the right of it. Dragging left reveals the menu; on release the row snaps open when more than
 * half the menu shows, otherwise closed.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Runs the open and close animations; its position is read back in computeScroll.
     */
    public final Scroller mScroller;
    /**
     * Distance in pixels a finger must travel before the movement counts as a drag.
     */
    public final int mTouchSlop;
    /**
     * Where the gesture began; the drag test measures against this point.
     */
    public float mDownX;
    /**
     * Finger position at the previous event, used to scroll by the change since then.
     */
    public float mLastX;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row always takes the full width offered, whatever the mode.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            // The content takes the row's width; the menu items take what they need.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width - lp.leftMargin - lp.rightMargin - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            // Row height is the tallest child including its margins; padding is added after the
            // loop.
            height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children sit side by side starting at the left padding. Because the content already
        // fills the row, the menu starts beyond the right edge and stays hidden until the row is
        // scrolled.
        int left = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = getPaddingTop() + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    /**
     * Width of the menu, that is of every child after the content.
     */
    public int getMenuWidth() {
        // Uses measured widths, so the result is only valid after a measure pass. With only the
        // content child it returns 0, which turns off dragging.
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
        }
        return width;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = mDownX;
                // A new touch stops a running snap animation, so the finger takes over from the
                // current scroll position.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a sideways drag past the slop is taken over; taps still reach the children.
                if (getMenuWidth() > 0 && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    // Stops the parent, such as a scrolling list, from taking over this sideways
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning true sends the rest of the gesture to onTouchEvent, and the child
                    // that had the touch receives ACTION_CANCEL.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mLastX = mDownX;
                // Returning true on down makes this view receive the gesture's later moves when no
                // child consumed the down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, and scrolling right reveals the menu.
                // Example: menu 200, scrollX 150, finger moves 80 px left; target is min(200, 230)
                // = 200, so the menu stops fully open.
                int dx = (int) (mLastX - ev.getX());
                mLastX = ev.getX();
                int target = Math.max(0, Math.min(getMenuWidth(), getScrollX() + dx));
                scrollTo(target, 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example with a 200 px menu: a release at scrollX 101 opens the row, and a
                // release at 100 closes it.
                if (getScrollX() > getMenuWidth() / 2) {
                    smoothOpen();
                } else {
                    smoothClose();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void smoothOpen() {
        // Animates from the current scrollX to the full menu width in 200 ms. invalidate() leads
        // to a draw, which calls computeScroll.
        mScroller.startScroll(getScrollX(), 0, getMenuWidth() - getScrollX(), 0, 200);
        invalidate();
    }

    public void smoothClose() {
        // Animates back to scrollX 0 over the same 200 ms.
        mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has ended, which stops the
        // invalidate loop.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the row's width.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
