/*
 * Turns touches on RecyclerView rows into item callbacks. For each event it finds the row under
 * the touch point and passes the event to a GestureDetector built in the constructor. When the
 * detector reports the event handled, it calls onItemClick with that row and its adapter position.
 * Nothing is intercepted, so scrolling stays with the RecyclerView.
 */
package com.calvilor.foxsaasapp.listener;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.listener.ItemGestureListener;

/**
 * RecyclerView实现item点击事件
 * <p>
 * 实现原理：通过给RecyclerView添加OnItemTouchListener监听器，然后在Touch事件中获取被点击的子View，接着使用GestureDetector检
 * 测手势，最后回调相应的监听接口。
 */

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    /**
     * May be null; onInterceptTouchEvent then skips the callback and also stops passing events to
     * the detector.
     */
    public OnItemClickListener mListener;
    public GestureDetector mGestureDetector;

    /**
     * 注释：
     * Context paramContext：传入上下文
     * RecyclerView paramRecyclerView：传入父控件
     * OnItemClickListener paramListener: 传入被点击事件
     * 构造方法
     */
    public RecyclerItemClickListener(Context paramContext, RecyclerView paramRecyclerView, OnItemClickListener paramListener) {
        this.mListener = paramListener;
        this.mGestureDetector = new GestureDetector(paramContext, new ItemGestureListener(this, paramRecyclerView));
    }

    /**
     * 注释：
     * 点击位置有子View、设置了监听且 mGestureDetector.onTouchEvent 成立时回调 onItemClick；始终不拦截事件
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {
        // 注释：获取点击事件的子View
        View childView = paramRecyclerView.findChildViewUnder(paramMotionEvent.getX(), paramMotionEvent.getY());
        // The && chain stops early, so the detector only sees events that land over a row while a
        // listener is set. GestureDetector.onTouchEvent returns true only when a callback of its
        // gesture listener reports the event handled.
        if ((childView != null) && (this.mListener != null) && (this.mGestureDetector.onTouchEvent(paramMotionEvent))) {
            // The position is RecyclerView.NO_POSITION (-1) when the row has no adapter position,
            // such as while it is being removed.
            mListener.onItemClick(childView, paramRecyclerView.getChildAdapterPosition(childView));
        }
        // Returning false means the RecyclerView never routes later events of the gesture to this
        // class's empty onTouchEvent.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean paramBoolean) {
    }

    @Override
    public void onTouchEvent(RecyclerView paramRecyclerView, MotionEvent paramMotionEvent) {
    }

    /**
     * 注释：
     * 点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View paramView, int paramInt);

        void onItemLongClick(View paramView, int paramInt);
    }

}
