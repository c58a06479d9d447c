/*
 * Handles pull-to-refresh and load-more on the Commend client list. Each one resets or advances
 * the fragment's page, then asks the shared presenter for that page with the fragment's current
 * filters, converted to strings. It then posts a runnable that ends the list's loading state 5000
 * ms later, whether or not the answer has arrived. The page, the filters and the keyword all live
 * on the fragment.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.ui.fragment.CommendClientFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import app.presenter.CommendPresenter;
import app.util.StatsReporter;

public class CommendPagingListener implements XRecyclerView.LoadingListener {
  public final CommendClientFragment fragment;
  /**
   * Read only for its page info: every load-more checks the object given to the constructor.
   */
  public final PotentialClientListBean bean;

  public CommendPagingListener(CommendClientFragment commendClientFragment,
      PotentialClientListBean bean) {
    this.fragment = commendClientFragment;
    this.bean = bean;
  }

  @Override
  public void onRefresh() {
    StatsReporter.reportOperation("pullRefresh_Commend", null);
    fragment.mPage = 1;
    CommendClientFragment.mPresenter.loadPotentialCustomersAndTrack(fragment.mCapital,
        fragment.mEstablishedTime,
        fragment.mProvinces,
        fragment.mCitys,
        fragment.mIndustryTypes,
        fragment.mIndustryDetails,
        fragment.mIsEmail,
        fragment.mIsMobile,
        fragment.mPage + "",
        fragment.mPageSize + "",
        "false",
        fragment.mKeyword + "");
    // The refresh spinner stops after 5000 ms whether or not the response has come back.
    fragment.mHandler.postDelayed(new CommendRefreshCompleteRunnable(this), 5000);
  }

  @Override
  public void onLoadMore() {
    CommendPresenter.getInstance(CommendClientFragment.mPresenter.activity).loadTips();
    StatsReporter.reportOperation("loadMore_Commend", null);
    // Without a next page no request is made; the list is marked as having no more items and the
    // adapter is redrawn.
    if (bean.getPageInfo().isHasNextPage()) {
      fragment.mPage++;
      CommendClientFragment.mPresenter.loadPotentialCustomers(fragment.mCapital,
          fragment.mEstablishedTime,
          fragment.mProvinces,
          fragment.mCitys,
          fragment.mIndustryTypes,
          fragment.mIndustryDetails,
          fragment.mIsEmail,
          fragment.mIsMobile,
          fragment.mPage + "",
          fragment.mPageSize + "",
          "false",
          fragment.mKeyword + "");
      fragment.mHandler.postDelayed(new CommendLoadMoreCompleteRunnable(this), 5000);
    } else {
      fragment.mRecyclerView.setNoMore(true);
      fragment.mCommendListAdapter.notifyDataSetChanged();
    }
  }
}
