/*
 * Drives paging for the monthly report list through the fragment's DailyListPresenter:
 * pull-to-refresh resets the page to 1 and reloads, and load-more asks for the fragment's current
 * page.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.MonthlyListFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.presenter.DailyListPresenter;

public class MonthlyListRefreshListener implements XRecyclerView.LoadingListener {
    public final MonthlyListFragment fragment;

    public MonthlyListRefreshListener(MonthlyListFragment monthlyListFragment) {
        this.fragment = monthlyListFragment;
    }

    @Override
    public void onLoadMore() {
        DailyListPresenter presenter = this.fragment.mPresenter;
        // The page is not advanced here, so mPage must already hold the next page to fetch.
        presenter.loadList(this.fragment, this.fragment.mPage, false);
    }

    @Override
    public void onRefresh() {
        // The reset comes before the call, so a refresh always fetches the first page.
        this.fragment.mPage = 1;
        DailyListPresenter presenter = this.fragment.mPresenter;
        presenter.loadList(this.fragment, this.fragment.mPage, true);
    }
}
