package com.calvilor.foxsaasapp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the click on R.id.iv_title_bar_back to AllCustomerDetailActivity.onClick, which tells
 * the views apart by id.
 */
public class AllCustomerDetailBackClickListener extends DebouncingOnClickListener {
    public final AllCustomerDetailActivity activity;

    public AllCustomerDetailBackClickListener(AllCustomerDetailActivity_ViewBinding binding, AllCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
