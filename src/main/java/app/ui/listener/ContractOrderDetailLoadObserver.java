/*
 * Receives the result of a contract-order detail request through ActivitySubscriber. It hands the
 * bean to the presenter's activity via setDetail, passing along whether this load was a refresh.
 */
package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity;

import app.network.rx.ActivitySubscriber;

public class ContractOrderDetailLoadObserver extends ActivitySubscriber {
    public final ContractOrderDetailActivity.ContractOrderDetailPresenter parent;
    public final boolean isRefresh;

    public ContractOrderDetailLoadObserver(ContractOrderDetailActivity.ContractOrderDetailPresenter parent, Activity context, boolean isRefresh) {
        super(context);
        this.parent = parent;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onNext(Object obj) {
        // Each emitted item is cast to ContractOrderDetailBean, so any other payload type fails
        // with a ClassCastException here.
        ContractOrderDetailBean contractOrderDetailBean = (ContractOrderDetailBean) obj;
        parent.activity.setDetail(contractOrderDetailBean, isRefresh);
    }
}
