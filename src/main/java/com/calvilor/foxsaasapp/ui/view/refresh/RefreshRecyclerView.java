package com.calvilor.foxsaasapp.ui.view.refresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that wraps its adapter in a WrapAdapter so header and footer views can be added,
 * and keeps the wrapper in step with the inner adapter's changes. Subclasses add the pull
 * gestures; mDragIndex damps how far a drag moves their views.
 */
public class RefreshRecyclerView extends RecyclerView {

    public WrapAdapter mWrapAdapter;
    public Adapter mAdapter;
    /**
     * A drag of 100 px moves the pulled view by 35 px.
     */
    public float mDragIndex = 0.35f;

    public AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }
    };

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null && mAdapter != mWrapAdapter) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (adapter == null) {
            mWrapAdapter = null;
        } else if (adapter instanceof WrapAdapter) {
            mWrapAdapter = (WrapAdapter) adapter;
        } else {
            mWrapAdapter = new WrapAdapter(adapter);
        }
        super.setAdapter(mWrapAdapter);
        if (mAdapter != null && mAdapter != mWrapAdapter) {
            mAdapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    public void addHeaderView(View view) {
        if (mWrapAdapter != null) {
            mWrapAdapter.addHeaderView(view);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        if (mWrapAdapter != null) {
            mWrapAdapter.addFooterView(view);
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * No pull-down refresh view is attached to these lists, so a refresh is never running.
     */
    public boolean isRefreshing() {
        return false;
    }

    public boolean isLoadMore() {
        return false;
    }
}
