/*
 * Delivers a SalesOpportunityListBean page to the fragment with the fixed isLoadMore flag, like
 * SalesOpportunityListPageSubscriber. It is built on DialogSubscriber with an empty string
 * argument instead of ActivitySubscriber.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.SalesOpportunityListBean;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;

import app.network.rx.DialogSubscriber;

public class SalesOpportunityListSubscriber extends DialogSubscriber {

    public final SalesOpportunityFragment fragment;
    public final boolean isLoadMore;

    /**
     * Only the fragment and the final flag are kept; the presenter argument is unused.
     */
    public SalesOpportunityListSubscriber(FragmentListPresenter fragmentListPresenter, Activity activity, SalesOpportunityFragment fragment, boolean isLoadMore) {
        super(activity, "");
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(Object o) {
        SalesOpportunityListBean bean = (SalesOpportunityListBean) o;
        // isLoadMore is passed through unchanged. There is no finishing check before the fragment
        // is called.
        fragment.showListData(bean, isLoadMore);
    }
}
