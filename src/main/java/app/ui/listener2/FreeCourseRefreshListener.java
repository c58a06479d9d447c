/*
 * Connects pull-to-refresh and load-more on the free-course list to the fragment's static
 * presenter. Both pass the fragment and its current page, and a boolean tells a refresh from an
 * append.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.FreeCourseFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FreeCourseRefreshListener implements XRecyclerView.LoadingListener {

    public final FreeCourseFragment fragment;

    public FreeCourseRefreshListener(FreeCourseFragment freeCourseFragment) {
        fragment = freeCourseFragment;
    }

    @Override
    public void onLoadMore() {
        // mPage is not advanced here, so the request uses whatever page the fragment currently
        // holds.
        FreeCourseFragment.mPresenter.loadFreeCourses(fragment, fragment.mPage, false);
    }

    @Override
    public void onRefresh() {
        // Refresh resets to page one before loading and passes true to mark the load as a refresh.
        fragment.mPage = 1;
        FreeCourseFragment.mPresenter.loadFreeCourses(fragment, fragment.mPage, true);
    }
}
