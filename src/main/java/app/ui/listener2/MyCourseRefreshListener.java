/*
 * Drives pull-to-refresh and load-more on the course list by asking the presenter for a page,
 * passing the page number as a string.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.MyCourseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyCourseRefreshListener implements XRecyclerView.LoadingListener {
  public final MyCourseFragment fragment;

  public MyCourseRefreshListener(MyCourseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.mPage = 1;
    // The old items are cleared before page 1 is requested again.
    fragment.mList.clear();
    fragment.mPresenter.loadCourses(String.valueOf(fragment.mPage));
  }

  @Override
  public void onLoadMore() {
    // mPage already holds the next page the last answer named.
    fragment.mPresenter.loadCourses(String.valueOf(fragment.mPage));
  }
}
