/*
 * Asks the presenter for visit reports on pull-to-refresh and load-more, passing the fragment and
 * its current page.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.VisitListFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VisitListRefreshListener implements XRecyclerView.LoadingListener {
  public final VisitListFragment fragment;

  public VisitListRefreshListener(VisitListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    // A refresh restarts at page 1 and passes true; load-more keeps mPage as it stands and passes
    // false.
    fragment.mPage = 1;
    fragment.mPresenter.getReportList(fragment, fragment.mPage, true);
  }

  @Override
  public void onLoadMore() {
    fragment.mPresenter.getReportList(fragment, fragment.mPage, false);
  }
}
