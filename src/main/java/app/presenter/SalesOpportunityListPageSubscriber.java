/*
 * Delivers a SalesOpportunityListBean page to SalesOpportunityFragment.showListData with the
 * isLoadMore flag fixed at construction, on top of ActivitySubscriber.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.SalesOpportunityListBean;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;

import app.network.rx.ActivitySubscriber;

public class SalesOpportunityListPageSubscriber extends ActivitySubscriber {

    public final SalesOpportunityFragment fragment;
    public final boolean isLoadMore;

    /**
     * The presenter argument is dropped; only the fragment and flag are kept for onNext. A new
     * subscriber is needed for each flag value.
     */
    public SalesOpportunityListPageSubscriber(FragmentListPresenter fragmentListPresenter, Activity activity, SalesOpportunityFragment fragment, boolean isLoadMore) {
        super(activity);
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(Object o) {
        SalesOpportunityListBean bean = (SalesOpportunityListBean) o;
        // isLoadMore is passed through unchanged.
        fragment.showListData(bean, isLoadMore);
    }
}
