/*
 * Hands each page of contract orders to the fragment with the load-more flag, in the same way as
 * ContractOrderListLoadingSubscriber. It is built on ActivitySubscriber, which receives only the
 * activity and no message string.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;
import com.calvilor.foxsaasapp.model.ContractOrderListBean;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;

/**
 * 获取合同单列表的观察者
 */

public class ContractOrderListSubscriber extends ActivitySubscriber {

    /**
     * The fragment that receives every page; fixed for the subscriber's lifetime.
     */
    public final ContractOrderFragment fragment;
    public final boolean isLoadMore;

    public ContractOrderListSubscriber(FragmentListPresenter presenter, Activity activity, ContractOrderFragment contractOrderFragment, boolean isLoadMore) {
        // Only the activity goes to the base class; the presenter argument is dropped.
        super(activity);
        this.fragment = contractOrderFragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(Object object) {
        // Each item must be a ContractOrderListBean; isLoadMore is forwarded unchanged to
        // showListData.
        ContractOrderListBean contractOrderListBean = (ContractOrderListBean) object;
        this.fragment.showListData(contractOrderListBean, this.isLoadMore);
    }
}
