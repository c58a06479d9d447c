/*
 * A NestedScrollView that takes over a touch gesture only once it is clearly a vertical drag, and
 * reports every change of scroll offset to an optional listener. onInterceptTouchEvent adds up
 * horizontal and vertical travel from the down event onward. setIntercept lets callers stop even
 * vertical drags from being taken.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MyScrollView extends NestedScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged2(com.calvilor.foxsaasapp.ui.view.MyScrollView scrollView, int x, int y,
                              int oldX, int oldY);
    }

    public OnScrollChangedListener mListener;
    /**
     * Total absolute travel on each axis since the last down event, plus the previous pointer
     * position used to add each step.
     */
    public float xDistance;
    public float yDistance;
    public float xLast;
    public float yLast;
    public int mTouchSlop;
    public boolean mIntercept = true;

    public MyScrollView(Context context) {
        this(context, null);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下时记录必要数据,纵坐标
                this.yDistance = this.xDistance = 0f;
                this.xLast = ev.getX();
                this.yLast = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Travel is summed as absolute steps, so back-and-forth motion still adds up; for
                // example, steps of (3,1) then (2,10) give 5 and 11, and with a touch slop of 8
                // the check below leaves the decision to mIntercept.
                this.xDistance += Math.abs(curX - this.xLast);
                this.yDistance += Math.abs(curY - this.yLast);
                this.xLast = curX;
                this.yLast = curY;
                // X轴移动距离大于Y轴的，或Y轴移动未超过触摸阈值时，不拦截
                if (this.xDistance > this.yDistance || yDistance < mTouchSlop) {
                    return false;
                }
                // Move events that pass the checks skip super, so with mIntercept false, vertical
                // drags stay with the child views.
                return mIntercept;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 设置事件拦截
     *
     * @param intercept 是否拦截
     */
    public void setIntercept(boolean intercept) {
        this.mIntercept = intercept;
    }

    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        // Super runs first, so the view has already scrolled before the listener sees the new and
        // old offsets.
        super.onScrollChanged(x, y, oldX, oldY);
        if (mListener != null) {
            mListener.onScrollChanged2(this, x, y, oldX, oldY);
        }
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.mListener = listener;
    }

}
