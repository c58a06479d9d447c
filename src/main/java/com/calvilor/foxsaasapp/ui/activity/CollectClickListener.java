package com.calvilor.foxsaasapp.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards the click on R.id.rl_collect_customer to AllCustomerDetailActivity.onClick, which tells
 * the views apart by id.
 */
public class CollectClickListener extends DebouncingOnClickListener {
    public final AllCustomerDetailActivity activity;

    public CollectClickListener(AllCustomerDetailActivity_ViewBinding binding, AllCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
