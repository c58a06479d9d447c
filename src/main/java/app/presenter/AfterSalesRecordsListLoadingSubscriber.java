/*
 * Delivers a page of after-sales records to the fragment on a DialogSubscriber base, where
 * AfterSalesRecordsListSubscriber uses ActivitySubscriber instead. The isLoadMore flag given at
 * construction tells showListData whether this request was a load-more.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsListBean;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;

/**
 * 获取售后工单列表的观察者
 */

public class AfterSalesRecordsListLoadingSubscriber extends DialogSubscriber {

    public final AfterSalesRecordsFragment fragment;
    public final boolean isLoadMore;

    public AfterSalesRecordsListLoadingSubscriber(FragmentListPresenter presenter, Activity activity, AfterSalesRecordsFragment afterSalesRecordsFragment, boolean isLoadMore) {
        // Hands DialogSubscriber the activity and an empty message string; the presenter argument
        // is not kept.
        super(activity, "");
        this.fragment = afterSalesRecordsFragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(Object object) {
        // The cast throws ClassCastException if the stream emits anything other than an
        // AfterSalesRecordsListBean.
        AfterSalesRecordsListBean afterSalesRecordsListBean = (AfterSalesRecordsListBean) object;
        // isLoadMore is fixed at construction and passed unchanged with every page of results.
        this.fragment.showListData(afterSalesRecordsListBean, this.isLoadMore);
    }
}
