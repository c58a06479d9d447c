/*
 * Drives paging of the daily report list. Both callbacks ask the fragment's presenter for a page
 * and pass the fragment itself as the target.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.DailyListFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.presenter.DailyListPresenter;

public class DailyListRefreshListener implements XRecyclerView.LoadingListener {
    public DailyListRefreshListener(DailyListFragment fragment) {
        this.fragment = fragment;
    }

    public final DailyListFragment fragment;
    @Override
    public void onRefresh() {
        // Refresh rewinds to page 1 and passes the flag true; load more below reuses the current
        // mPage with the flag false.
        fragment.mPage = 1;
        DailyListPresenter presenter = fragment.mPresenter;
        presenter.getReportList(fragment, fragment.mPage, true);
    }

    @Override
    public void onLoadMore() {
        DailyListPresenter presenter = fragment.mPresenter;
        presenter.getReportList(fragment, fragment.mPage, false);
    }
}
