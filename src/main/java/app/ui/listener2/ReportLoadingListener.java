package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.WeeklyListFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Pull-to-refresh reloads the weekly reports from page 1; load-more asks for the page the last
 * response named as next.
 */
public class ReportLoadingListener implements XRecyclerView.LoadingListener {
    public final WeeklyListFragment fragment;

    public ReportLoadingListener(WeeklyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.mPage = 1;
        fragment.mPresenter.loadReports(fragment, fragment.mPage, true);
    }

    @Override
    public void onLoadMore() {
        fragment.mPresenter.loadReports(fragment, fragment.mPage, false);
    }
}
