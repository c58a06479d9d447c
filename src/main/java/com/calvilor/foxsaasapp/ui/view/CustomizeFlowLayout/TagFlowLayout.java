package com.calvilor.foxsaasapp.ui.view.CustomizeFlowLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.dialog2.adapter.TagFlowAdapter;

/**
 * FlowLayout filled from a TagFlowAdapter: one tag per item, rebuilt whenever the adapter reports
 * a change. A tap on a tag goes to the adapter's click hooks with the tag's position.
 */
public class TagFlowLayout extends FlowLayout implements TagFlowAdapter.OnDataChangedListener {

    public TagFlowAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(TagFlowAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagFlowAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    public void changeAdapter() {
        removeAllViews();
        TagFlowAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            tagView.setOnClickListener(new TagClickListener(this, i));
            addView(tagView);
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    /**
     * Each adapter overrides the hook it needs: selecting tags (onTagClick, onItemClick) or
     * removing them (removeItem).
     */
    public void performTagClick(int position, View view) {
        mTagAdapter.onTagClick(position, view);
        mTagAdapter.onItemClick(position, view);
        mTagAdapter.removeItem(position, view);
    }
}
