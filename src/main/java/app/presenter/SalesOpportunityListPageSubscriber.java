package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.SalesOpportunityListBean;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;

import app.network.rx.ActivitySubscriber;

/**
 * Same handling as SalesOpportunityListSubscriber, but built on ActivitySubscriber instead of
 * DialogSubscriber.
 */
public class SalesOpportunityListPageSubscriber extends ActivitySubscriber {

    public final SalesOpportunityFragment fragment;
    public final boolean isRefresh;

    public SalesOpportunityListPageSubscriber(FragmentListPresenter fragmentListPresenter, Activity activity, SalesOpportunityFragment fragment, boolean isRefresh) {
        super(activity);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onNext(Object o) {
        SalesOpportunityListBean bean = (SalesOpportunityListBean) o;
        // isRefresh is passed through unchanged.
        fragment.showListData(bean, isRefresh);
    }
}
