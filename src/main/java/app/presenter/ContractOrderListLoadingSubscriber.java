/*
 * Delivers a page of contract orders to the fragment on a DialogSubscriber base, where
 * ContractOrderListSubscriber uses ActivitySubscriber instead. The isLoadMore flag chosen at
 * construction goes to showListData with the data.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.model.ContractOrderListBean;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;

/**
 * 获取合同单列表的观察者
 */

public class ContractOrderListLoadingSubscriber extends DialogSubscriber {

    public final ContractOrderFragment fragment;
    public final boolean isLoadMore;

    public ContractOrderListLoadingSubscriber(FragmentListPresenter presenter, Activity activity, ContractOrderFragment contractOrderFragment, boolean isLoadMore) {
        // Passes the activity and an empty message string to DialogSubscriber; the presenter
        // argument is not kept.
        super(activity, "");
        this.fragment = contractOrderFragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(Object object) {
        // Throws ClassCastException if the stream emits anything other than a
        // ContractOrderListBean.
        ContractOrderListBean contractOrderListBean = (ContractOrderListBean) object;
        // isLoadMore is fixed at construction and passed unchanged with every page of results.
        this.fragment.showListData(contractOrderListBean, this.isLoadMore);
    }
}
