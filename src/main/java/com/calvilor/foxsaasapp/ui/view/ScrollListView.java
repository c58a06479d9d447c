/*
 * Extends ListView so that an enclosing scrollable container gets the gesture only when the list
 * cannot scroll further. On ACTION_DOWN the list tells its parent not to intercept. It then
 * measures the drag from the press point. When the list is at the top and the drag is downward, or
 * at the bottom and the drag is upward, it hands interception back to the parent.
 */
package com.calvilor.foxsaasapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class ScrollListView extends ListView {


    /**
     * Y position of the last press or release; it is not updated on moves, so each delta is
     * measured from the press point.
     */
    public float lastTouchY;


    public ScrollListView(Context context) {
        super(context);
    }

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollListView(Context context, AttributeSet attrs, int defSyleAttr) {
        super(context, attrs, defSyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The superclass result is returned, so the list can intercept a drag that starts on its rows.
        boolean intercepted = super.onInterceptTouchEvent(ev);
        //让父容器不要拦截自己的事件处理,
        // 也就是让它的后代View自己来处理事件
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Blocks the parent from intercepting from the start of the gesture;
            // dispatchTouchEvent lifts the block at the list's ends.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return  intercepted;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                // A positive value means the finger moved down from the press point, which would
                // reveal items above.
                float disY = event.getY() - lastTouchY;
                //大于0表示从上面向下滑动
                if (disY > 0) {
                    int top = 0;
                    if (getChildCount() > 0) {
                        // The first child's top minus the padding is 0 when the list sits exactly
                        // at its top; with no children top stays 0, so only the position check
                        // decides.
                        top = getChildAt(0).getTop() - getPaddingTop();
                    }
                    // Example: first visible position 0 and first child top equal to the top
                    // padding means the list cannot scroll up any further, so the parent may
                    // intercept.
                    boolean needDisallowParent = (getFirstVisiblePosition() == 0) && (top == 0);
                    if (needDisallowParent) {
                        //允许父容器拦截事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.dispatchTouchEvent(event);
                    }
                }
                //小于0表示从下向上滑动
                if (disY < 0) {
                    //needDisallowParent 表示是否需要允许父容器拦截事件
                    boolean needDisallowParent = false;
                    if (getAdapter() != null && getChildCount() > 0) {
                        //listView滚到底部
                        if (getLastVisiblePosition() == getAdapter().getCount() - 1){
                            View lastChild = getChildAt(getChildCount() - 1);
                            int lastBottom = lastChild.getBottom();
                            // Example: measured height 800 and last child bottom 800 means the
                            // item is fully shown, so an upward drag goes to the parent.
                            int measuredHeight = getMeasuredHeight();
                            //最后一项的底部已完全显示
                            needDisallowParent = lastBottom <= measuredHeight;
                        }
                    }
                    if(needDisallowParent){
                        //如果需要，让父容器拦截事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                        return super.dispatchTouchEvent(event);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Records the release position; the next ACTION_DOWN overwrites it before any move
                // is measured.
                lastTouchY = event.getY();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

}
