/*
 * Feeds load-more events from an XRecyclerView into the companies customer query. The query
 * arguments come from the fragment's paging, search key and filter lists, and go to the presenter
 * held statically on CompaniesFragment.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.CompaniesFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CompaniesRefreshListener implements XRecyclerView.LoadingListener {
    public CompaniesRefreshListener(CompaniesFragment fragment) {
        this.fragment = fragment;
    }

    public final CompaniesFragment fragment;
    @Override
    public void onRefresh() {
    }

    /**
     * The page is sent as a decimal string and both filter lists as comma-joined text. An empty
     * list prints "[]", so it sends "".
     */
    @Override
    public void onLoadMore() {
        // list toString() is "[a, b]"; the brackets are cut off
        CompaniesFragment.mPresenter.loadCustomers(String.valueOf(fragment.mPage), fragment.mSearchKey,
                fragment.mCustomerTypes.toString().substring(1, fragment.mCustomerTypes.toString().length() - 1),
                fragment.mRoleTypes.toString().substring(1, fragment.mRoleTypes.toString().length() - 1));
    }
}
