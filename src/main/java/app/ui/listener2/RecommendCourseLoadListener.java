/*
 * Drives paging of the recommend course list: pull-to-refresh resets the fragment's page to 1 and
 * reloads with the flag set to true, while load-more requests the current page with the flag set
 * to false.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.RecommendCourseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecommendCourseLoadListener implements XRecyclerView.LoadingListener {
  public final RecommendCourseFragment fragment;

  public RecommendCourseLoadListener(RecommendCourseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    this.fragment.mPage = 1;
    RecommendCourseFragment.mPresenter.loadRecommendCourses(this.fragment, this.fragment.mPage, true);
  }

  @Override
  public void onLoadMore() {
    // Requests whatever page mPage already holds; nothing here advances it.
    RecommendCourseFragment.mPresenter.loadRecommendCourses(this.fragment, this.fragment.mPage, false);
  }
}
