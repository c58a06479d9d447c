package com.module.app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.SearchActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Loads the next page of the current search; which list depends on the screen's source. Pull to
 * refresh is switched off on this list.
 */
public class SearchLoadingListener implements XRecyclerView.LoadingListener {
    public final SearchActivity activity;

    public SearchLoadingListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        if (SearchActivity.CONTACTS.equals(activity.mSource)) {
            activity.mPresenter.loadContacts(String.valueOf(activity.mPage), activity.mSearchKey);
        } else if (SearchActivity.COMPANIES.equals(activity.mSource)) {
            activity.mPresenter.loadCustomers(String.valueOf(activity.mPage), activity.mSearchKey, "", "");
        }
    }
}
