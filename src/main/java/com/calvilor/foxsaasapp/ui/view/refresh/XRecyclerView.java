/*
 * Adds a pull-up "load more" footer to a RefreshRecyclerView. The footer view comes from a
 * LoadViewCreator and is added as a footer once both the creator and an adapter are set, in either
 * order. dispatchTouchEvent records where the finger went down and, on release after a drag, calls
 * restoreLoadView; onTouchEvent, while the list cannot scroll further down, turns an upward drag
 * into a larger footer bottom margin and updates the load status. Releasing in the loosen state
 * switches to loading and asks the search contact activity to load more, and onStopLoad returns
 * the status to normal.
 */
package com.calvilor.foxsaasapp.ui.view.refresh;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.listener.SearchContactRefreshListener;
import app.view.refresh.footer.LoadViewCreator;
import app.view.refresh.footer.LoadMoreScrollListener;
import app.view.refresh.footer.LoadBottomAnimator;
import app.util.Logger;

import com.calvilor.foxsaasapp.ui.activity.SearchContactActivity;

public class XRecyclerView extends RefreshRecyclerView {

    /**
     * Measured footer height, taken on the first layout where it is positive; updateLoadStatus
     * uses a third of it as the threshold.
     */
    public int mLoadViewHeight = 0;

    public LoadViewCreator mLoadCreator;
    public boolean mCurrentDrag = false;
    public int mFingerDownY;
    public View mLoadView;
    public int mCurrentLoadStatus;
    public OnLoadMoreListener mListener;
    /**
     * Footer layout height saved while load more is disabled, so that enabling it again can
     * restore the height.
     */
    public int mTempHeight;

    /**
     * Status values stored in mCurrentLoadStatus and passed to the creator's onStatusChanged.
     */
    public static int LOAD_STATUS_PULL_DOWN_REFRESH = 0x222;

    public static int LOAD_STATUS_LOOSEN_LOADING = 0x333;
    /**
     * 普通状态
     */
    public int LOAD_STATUS_NORMAL = 0x111;

    public int LOAD_STATUS_LOADING = 0x444;
    public boolean enableLoadMore = true;


    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.addOnScrollListener(new LoadMoreScrollListener(this));
    }

    /**
     * Returns true when load more is disabled, so onTouchEvent treats the list as scrollable and
     * never drags the footer; otherwise direction 1 asks whether the list can still scroll toward
     * its end.
     */
    public boolean canScrollDown() {
        if(!enableLoadMore){
            return true;
        }
        // 1表示向下滑动
        return ViewCompat.canScrollVertically(this, 1);
    }

    public void addLoadViewCreator(LoadViewCreator viewCreator) {
        this.mLoadCreator = viewCreator;
        addRefreshView();
    }

    /**
     * 添加刷新视图
     */
    private void addRefreshView() {
        // Needs both the adapter and the creator, and is called from both setAdapter and
        // addLoadViewCreator, so whichever of them comes last adds the footer.
        if (getAdapter() != null && mLoadCreator != null) {
            View view = mLoadCreator.createView(getContext(), this);
            if (view != null) {
                addFooterView(view);
                mLoadView = view;
            }
        }
    }

    public interface OnLoadMoreListener {
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mListener = listener;
    }

    public void onStopLoad() {
        // Setting normal before restoring means restoreLoadView skips its loading branch and only
        // animates the footer margin back to zero.
        this.mCurrentLoadStatus = LOAD_STATUS_NORMAL;
        restoreLoadView();
        if (mLoadCreator != null) {
            mLoadCreator.reset();
        }
    }

    private void restoreLoadView() {
        // Only a release in the loosen state starts a load.
        if (mCurrentLoadStatus == LOAD_STATUS_LOOSEN_LOADING) {
            mCurrentLoadStatus = LOAD_STATUS_LOADING;
            if (mLoadCreator != null) {
                mLoadCreator.showLoading();
            }
            if (mListener != null) {
                // 通知搜索联系人页面加载更多
                SearchContactActivity activity = ((SearchContactRefreshListener) mListener).activity;
                activity.loadMore(activity.mContent);
            }
        }
        mCurrentDrag = false;
        int initMargin = 0;
        if (mLoadView == null) {
            return;
        }

        MarginLayoutParams layoutParams = (MarginLayoutParams) mLoadView.getLayoutParams();

        // The duration in milliseconds equals the current margin in pixels; a margin of 120
        // animates to 0 over 120 ms, and a margin of 0 starts no animation.
        int duration = (layoutParams.bottomMargin - initMargin);
        // 执行动画
        ValueAnimator animator = ObjectAnimator
                .ofFloat(new float[]{layoutParams.bottomMargin, initMargin})
                .setDuration(duration);
        animator.addUpdateListener(new LoadBottomAnimator(this));
        if (duration != 0) {
            animator.start();
            mCurrentDrag = false;
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // A move falls through to normal scrolling whenever the list can still scroll down, a load
        // is running, there is no footer, or a refresh is in progress.
        if (MotionEvent.ACTION_MOVE == e.getAction()) {// 滑动
            // 手指按下的时候Y数据，实时手指在滑动的时候的的Y ， moveY - downY
            if (canScrollDown() || mCurrentLoadStatus == LOAD_STATUS_LOADING || mLoadCreator == null || mLoadView == null || isRefreshing()) {
                // 当前还有数据可以加载，不应该显示加载view ， 让dispatchTouchEvent继续处理
                return super.onTouchEvent(e);
            }

            // While a drag is in progress the list is kept at its last item, so the enlarged
            // footer stays in view.
            if (mCurrentDrag) {// 当用户上拉之后，又在滑动屏幕
                // 后面的拖动操作(mCurrentDrag = true)，直接调用底部即可
                scrollToPosition(getAdapter().getItemCount() - 1);
            }

            // 手指上拉，手指在移动的时候得到的moveY是不断减小的
            int distance = (int) ((e.getRawY() - mFingerDownY) * mDragIndex);

            // An upward drag gives a negative value; for example, a finger moving from 800 to 650
            // with a drag factor of 0.5 gives -75, so the footer margin becomes 75.
            if (distance < 0) {
                // 为了方便计算，把这个distance取反
                distance = -distance;
                // 使得，LoadView的底部距离(bottomMargin)在这由小慢慢的变大
                setLoadViewMarginBottom(distance);
                // 根据这个底边距来不断更改相应的状态
                updateLoadStatus(distance);
                // 一旦执行了setLoadViewMarginBottom，启动了重绘机制之后
                // 当手指抬起的时候，需要执行动画的显示效果
                mCurrentDrag = true;
                // The move is consumed so the list itself does not scroll while the footer is
                // being stretched.
                return true;
            }
        }
        return super.onTouchEvent(e);
    }


    /**
     * With a footer height of 90 the threshold is 30, so distance 20 gives the pull status and 45
     * gives loosen; if the height is still 0, any positive distance gives loosen.
     */
    private void updateLoadStatus(int distance) {
        if (distance <= 0) {
            mCurrentLoadStatus = LOAD_STATUS_NORMAL;
        } else if ((distance < mLoadViewHeight / 3)) {
            mCurrentLoadStatus = LOAD_STATUS_PULL_DOWN_REFRESH;
        } else {
            mCurrentLoadStatus = LOAD_STATUS_LOOSEN_LOADING;
        }
        if (mLoadCreator != null) {
            mLoadCreator.onStatusChanged(distance, mLoadViewHeight, mCurrentLoadStatus);
        }
    }


    public void setLoadViewMarginBottom(int distance) {
        MarginLayoutParams loadViewLp = (MarginLayoutParams) mLoadView.getLayoutParams();
        // Negative distances are clamped, so the margin never goes below 0.
        loadViewLp.bottomMargin = distance < 0 ? 0 : distance;
        mLoadView.setLayoutParams(loadViewLp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is used, so scrolling the list does not shift the reference point.
                mFingerDownY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Releasing without a footer drag leaves the footer and the status unchanged.
                if (mCurrentDrag) {
                    // 当手指打up的时候，重新复制到初始位置
                    restoreLoadView();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean isLoadMore() {
        // Reports loading only between a release in the loosen state and the next onStopLoad.
        return LOAD_STATUS_LOADING == this.mCurrentLoadStatus;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        addRefreshView();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The height is read after layout because the measured size is unknown before; later
        // layouts keep the first positive value.
        if (mLoadView != null && mLoadViewHeight <= 0) {
            mLoadViewHeight = mLoadView.getMeasuredHeight();
        }
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        if (enableLoadMore) {
            Logger.log("mTempHeight---->>" + mTempHeight);
            // The height is restored only from a saved non-zero mTempHeight. Otherwise the footer
            // keeps its current visibility and height.
            if (mLoadView != null && mTempHeight != 0) {
                mLoadView.setVisibility(VISIBLE);
                MarginLayoutParams loadViewLp = (MarginLayoutParams) mLoadView.getLayoutParams();
                loadViewLp.height = mTempHeight;
                mLoadView.setLayoutParams(loadViewLp);
            }
        } else {
            if (mLoadView != null) {
                mLoadView.setVisibility(GONE);
                MarginLayoutParams loadViewLp = (MarginLayoutParams) mLoadView.getLayoutParams();
                // A zero height is never saved, so disabling twice does not overwrite the saved
                // height.
                if (loadViewLp.height != 0) {
                    mTempHeight = loadViewLp.height;
                }
                // The footer is both hidden and given zero height, so it takes no space in the
                // list.
                loadViewLp.height = 0;
                mLoadView.setLayoutParams(loadViewLp);
            }
        }
    }


}
