/*
 * Lays its children out linearly and takes part in nested scrolling in both roles, parent and
 * child. As a parent it accepts vertical nested scrolls from descendants. In onNestedPreScroll it
 * shifts its own position whenever the target's edge would cross this layout's bounds, and reports
 * that shift as consumed. It also forwards each accepted scroll up to its own nested-scrolling
 * parent. As a child, onTouchEvent turns finger movement into its own vertical scrollY. The parent
 * chain gets the first chance to consume each move, and what this view scrolls and leaves over is
 * reported afterwards.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.NestedScrollingChild2;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import app.util.Logger;

public class NestedScrollLinearLayout extends LinearLayout implements NestedScrollingChild2, NestedScrollingParent2 {

    /**
     * Helpers that hold the nested-scroll state for the child and parent roles; the child helper
     * is created before setNestedScrollingEnabled runs, because that override writes to it.
     */
    public NestedScrollingChildHelper mChildHelper;
    public NestedScrollingParentHelper mParentHelper;

    /**
     * Window offset summed over one gesture; reset to zero on each ACTION_DOWN and passed to
     * dispatchNestedScroll.
     */
    public final int[] mNestedOffsets = new int[2];
    /**
     * Scratch arrays reused on every move: the parent chain fills in the window offset and the
     * consumed deltas.
     */
    public final int[] mScrollOffset = new int[2];
    public final int[] mScrollConsumed = new int[2];

    /**
     * Touch position from the previous event, corrected by the window offset, so each move yields
     * only the new delta.
     */
    public int mLastTouchX;
    public int mLastTouchY;

    public NestedScrollLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedScrollLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mChildHelper = new NestedScrollingChildHelper(this);
        mParentHelper = new NestedScrollingParentHelper(this);

        // Nested scrolling is switched on by default, so touches are offered to ancestors without
        // extra setup.
        setNestedScrollingEnabled(true);
    }


    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Accepts only when the vertical axis bit is set; a purely horizontal scroll is refused,
        // so no later callbacks reach this parent for it.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
        mParentHelper.onNestedScrollAccepted(child, target, axes, type);
        // Starts a vertical nested scroll of its own so the scroll can propagate further up the
        // hierarchy.
        startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        // Ends the nested scroll this layout started in onNestedScrollAccepted.
        stopNestedScroll();
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

        // Positive dx moves content left; the layout shifts only by the amount the target's right
        // edge would pass the layout width.
        if (dx > 0) {    // 向左滑
            if (target.getRight() + dx > getWidth()) {
                offsetLeftAndRight(target.getRight() + dx - getWidth());
                consumed[0] += target.getRight() + dx - getWidth();
            }
        } else {    // 向右滑
            if (target.getLeft() + dx < 0) {
                offsetLeftAndRight(target.getLeft() + dx);
                consumed[0] += target.getLeft() + dx;
            }
        }
        //  向下滑
        if (dy > 0) {
            // Example: height 1000, target bottom 990, dy 30 gives 990 + 30 - 1000 = 20, so the
            // layout moves by 20 and 20 is added to consumed[1].
            if (target.getBottom() + dy > getHeight()) { //  如果子 View 的底部 + dy （每次滑多少） > Parent 的高度，则移动 Parent
                offsetTopAndBottom(target.getBottom() + dy - getHeight());   // 移动 Parent
                consumed[1] += target.getBottom() + dy - getHeight();
            }
        } else {    // 向上滑
            // Example: target top 5, dy -10 gives -5, so the layout shifts up by 5 and consumed[1]
            // gets -5.
            if (target.getTop() + dy < 0) {  // 如果子 View 的顶部 + dy 小于 Parent 的顶部，则移动 Parent
                offsetTopAndBottom(target.getTop() + dy);
                consumed[1] += target.getTop() + dy;
            }
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Scrolls that remain after the target has taken its share are only logged, not acted on.
        Logger.log("onNestedScroll >>> dxConsumed = " + dxConsumed + " dyConsumed = " + dyConsumed + " dyUnconsumed = " + dyUnconsumed);

    }

    /**
     * 设置 View 是否支持嵌套滚动
     * <p>
     * 同时调用 {@link NestedScrollLinearLayout#mChildHelper} 的此方法
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        super.setNestedScrollingEnabled(enabled);
        // Keeps the helper's flag in step with the View's own flag, because the helper decides
        // whether dispatches reach a parent.
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * 开始嵌套滚动
     *
     * @param axes 对应的滚动方向
     * @return 是否处理滚动
     */
    @Override
    public boolean startNestedScroll(int axes, int type) {
        return mChildHelper.startNestedScroll(axes);
    }

    /**
     * 停止嵌套滚动
     *
     * @param type 触摸类型
     */
    @Override
    public void stopNestedScroll(int type) {
        mChildHelper.stopNestedScroll();
    }

    /**
     * 重写 {@link View#onTouchEvent(MotionEvent)} ，使父容器在子容器滑动时做出响应
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Accumulated offsets belong to one gesture, so each new press starts again from zero.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mNestedOffsets[0] = mNestedOffsets[1] = 0;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = (int) (event.getX() + 0.5f);  //  +0.5f 是为了近似为整数
                mLastTouchY = (int) (event.getY() + 0.5f);
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE: {
                final int x = (int) event.getX();
                final int y = (int) event.getY();
                // Delta is the previous minus the current position, so it is positive when the
                // finger moves up or left.
                int dx = mLastTouchX - x;
                int dy = mLastTouchY - y;

                // The parent chain may take part of the delta first; only the rest drives this
                // view's own scroll.
                if (dispatchNestedPreScroll(dx, dy, mScrollConsumed, mScrollOffset)) {
                    dx -= mScrollConsumed[0];
                    dy -= mScrollConsumed[1];
                    mNestedOffsets[0] += mScrollOffset[0];
                    mNestedOffsets[1] += mScrollOffset[1];
                }
                // scrollY never goes below 0; a delta that would go past the top is clamped there.
                if (getScrollY() + dy > 0) {
                    scrollTo(0, getScrollY() + dy);
                    dispatchNestedScroll(0, dy, dx, 0, mNestedOffsets);
                } else {
                    // Example: scrollY 30, dy -50 scrolls back by 30 and reports -20 as left over
                    // for the parents.
                    if (getScrollY() > 0) {
                        final int scrolled = -getScrollY();
                        scrollBy(0, scrolled);
                        dispatchNestedScroll(0, scrolled, dx, dy - scrolled, mNestedOffsets);
                    }
                    scrollTo(0, 0);
                }
                // Subtracts how far the window moved, so the next delta is not inflated by the
                // parent's own shift.
                mLastTouchX = x - mScrollOffset[0];
                mLastTouchY = y - mScrollOffset[1];
            }
            break;

            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                break;
        }
        // Returns true for every event so that this view receives the rest of the gesture after
        // ACTION_DOWN.
        return true;
    }
}
