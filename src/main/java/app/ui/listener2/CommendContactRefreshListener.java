/*
 * Drives paging for the contact history list shown in an XRecyclerView. Pull-to-refresh restarts
 * at page one, and load-more either asks the shared static presenter for the next page or marks
 * the list as finished. Paging state (mPage, mPageSize and the flag filters) lives on the
 * fragment, so this listener reads and updates it there. The bean is the last loaded response and
 * decides whether a next page exists.
 */
package app.ui.listener2;

import app.presenter.CommendPresenter;
import app.util.StatsReporter;

import com.calvilor.foxsaasapp.model.HistoryContactBean;
import com.calvilor.foxsaasapp.ui.fragment.CommendContactFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CommendContactRefreshListener implements XRecyclerView.LoadingListener {

    public final CommendContactFragment fragment;

    /**
     * Holds the page info from the most recent load and is checked by onLoadMore for whether more
     * pages remain.
     */
    public final HistoryContactBean bean;

    public CommendContactRefreshListener(CommendContactFragment communicationTipsHistoryFragment, HistoryContactBean historyContactBean) {
        fragment = communicationTipsHistoryFragment;
        bean = historyContactBean;
    }

    @Override
    public void onLoadMore() {
        // Tips are reloaded on every load-more request, whether or not another page exists.
        CommendPresenter.getInstance(CommendContactFragment.mPresenter.activity).loadTips();
        StatsReporter.reportOperation("loadMore_History", null);
        // Uses the page info held in bean rather than counting rows. With mPage 3 and a next page,
        // mPage becomes 4 and the request sends "4".
        if (bean.getPageInfo().isHasNextPage()) {
            fragment.mPage++;
            // The page number and page size are sent as strings built by concatenation, together
            // with the fragment's current filter flags.
            CommendContactFragment.mPresenter.loadHistoryContactsSilently(fragment.mFlags, fragment.mIsCall, fragment.mIsCopy, fragment.mIsSave, "" + fragment.mPage, "" + fragment.mPageSize);
        } else {
            // With no further page, the footer is switched to its no-more state and the adapter is
            // redrawn, and no request is made.
            fragment.mRecyclerView.setNoMore(true);
            fragment.mCommendContactAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh always resets to page one before reloading, so a later load-more continues from
        // page two.
        fragment.mPage = 1;
        CommendContactFragment.mPresenter.loadHistoryContacts(fragment.mFlags, fragment.mIsCall, fragment.mIsCopy, fragment.mIsSave, "" + fragment.mPage, "" + fragment.mPageSize);
    }
}
