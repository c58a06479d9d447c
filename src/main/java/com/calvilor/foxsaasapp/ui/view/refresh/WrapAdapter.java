/*
 * Wraps another RecyclerView adapter so that extra header views come before its items and footer
 * views come after them, giving positions in the order headers, wrapped items, footers. Headers
 * and footers live in sparse arrays keyed by view type numbers counting up from 1000000 and
 * 2000000. getItemViewType returns that key for header and footer positions, onCreateViewHolder
 * looks the key up and wraps the stored view in a holder, and every other position is shifted down
 * by the header count before being passed to the wrapped adapter.
 */
package com.calvilor.foxsaasapp.ui.view.refresh;

import android.support.v4.util.SparseArrayCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import app.view.refresh.footer.SpanSizeWrapper;

public class WrapAdapter extends RecyclerView.Adapter {

    public SparseArrayCompat<View> mHeaderViews = new SparseArrayCompat<>(10);

    public SparseArrayCompat<View> mFootViews = new SparseArrayCompat<>(10);

    public RecyclerView.Adapter mAdapter;

    public static int BASE_ITEM_TYPE_HEADER = 1000000;

    public static int BASE_ITEM_TYPE_FOOTER = 2000000;

    public WrapAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * 添加Header
     */
    public void addHeaderView(View view) {
        // The key is one more than the largest key so far, because SparseArrayCompat keeps keys
        // sorted; with headers keyed 1000000 and 1000001, the next header gets 1000002.
        mHeaderViews.put(mHeaderViews.size() == 0 ? BASE_ITEM_TYPE_HEADER
                : mHeaderViews.keyAt(mHeaderViews.size() - 1) + 1, view);
    }

    /**
     * 添加Footer
     */
    public void addFooterView(View view) {
        mFootViews.put(mFootViews.size() == 0 ? BASE_ITEM_TYPE_FOOTER
                : mFootViews.keyAt(mFootViews.size() - 1) + 1, view);
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFootViews.size();
    }

    /**
     * Counts only the wrapped adapter's items, without headers or footers.
     */
    private int getRealItemCount() {
        return mAdapter.getItemCount();
    }

    public void removeHeaderView(View v) {
        // The linear search must find the same View instance that was added.
        int index = mHeaderViews.indexOfValue(v);
        if (index != -1) {
            mHeaderViews.removeAt(index);
            notifyDataSetChanged();
        }

    }

    public void removeFooterView(View v) {
        int index = mFootViews.indexOfValue(v);
        if (index != -1) {

            mFootViews.removeAt(index);
            notifyDataSetChanged();
        }
    }

    private boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }

    private boolean isFooterViewPos(int position) {
        // With 2 headers and 5 wrapped items, positions 0 and 1 are headers, 2 to 6 are items, and
        // 7 onward are footers.
        return position >= getHeadersCount() + getRealItemCount();
    }



    @Override
    public int getItemViewType(int position) {

        if (isHeaderViewPos(position)) {// 表示对应position 是Header
            // A header's position equals its index in the sorted array, so the first added header
            // shows first.
            return mHeaderViews.keyAt(position);
        }
        // 是底部

        if (isFooterViewPos(position)) {
            // With 2 headers and 5 items, position 8 gives footer index 8 - 2 - 5 = 1, the second
            // footer.
            return mFootViews.keyAt(position - getHeadersCount() -getRealItemCount());
        }
        // 就是真实的 Adapter
        return mAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer keys are checked first, so the wrapped adapter's own view types must
        // not equal any of these keys, or its items would be shown as headers or footers.
        if (mHeaderViews.get(viewType) != null) {
            QuickViewHolder headerHolder = new QuickViewHolder(mHeaderViews.get(viewType));
            return headerHolder;
        } else if (mFootViews.get(viewType) != null) {
            QuickViewHolder footerHolder = new QuickViewHolder(mFootViews.get(viewType));
            return footerHolder;
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders already hold their finished views, so only wrapped items are
        // bound, at their shifted position.
        if (isHeaderViewPos(position)) {
            return;
        } else if (isFooterViewPos(position)) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position - getHeadersCount());
    }

    @Override
    public int getItemCount() {
        // 自己本身的item数量 + 头部view的数量 + 底部view的数量 = itemcount
        int itemCount = getRealItemCount() + getHeadersCount() + getFootersCount();

        return itemCount;
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (isHeaderViewPos(position) || isFooterViewPos(position)) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // In a staggered grid, a header or footer is made to span all columns, and the event
            // is not forwarded to the wrapped adapter.
            if (params != null && params instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) params;
                lp.setFullSpan(true);
                return;
            }
        }
         mAdapter.onViewAttachedToWindow(holder);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager gridManager = ((GridLayoutManager) manager);
            // The grid's existing span lookup is passed into the wrapper together with this
            // adapter.
            gridManager.setSpanSizeLookup(new SpanSizeWrapper(this, gridManager, gridManager.getSpanSizeLookup()));
            gridManager.setSpanCount(gridManager.getSpanCount());
        }
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }


}
