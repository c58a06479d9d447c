/*
 * Holds a list of items and one item layout id. RecyclerView gets new holders from
 * onCreateViewHolder, built from that layout, and onBindViewHolder passes each position's item to
 * the subclass's convert. clear and addAll change the list in place and then refresh every row.
 */
package com.calvilor.foxsaasapp.ui.view.refresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over one item layout: subclasses fill each row in convert through a QuickViewHolder.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickViewHolder> {

    public Context mContext;
    public List<T> mData;
    public int mLayoutId;

    /**
     * A null list starts the adapter empty.
     */
    public QuickAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        // A non-null list is kept by reference, so clear and addAll also change the caller's list.
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return QuickViewHolder.createViewHolder(mContext, parent, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position) {
        // position indexes mData directly, so it must stay within getItemCount().
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * A null list throws NullPointerException from ArrayList-style addAll before any refresh.
     */
    public void addAll(List<T> list) {
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public abstract void convert(QuickViewHolder holder, T item, int position);
}
