/*
 * Does the same delivery as AfterSalesRecordsListLoadingSubscriber: a page of after-sales records
 * goes to the fragment with the load-more flag. This one is built on ActivitySubscriber, whose
 * constructor takes only the activity and no message string.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsListBean;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;

/**
 * 获取售后工单列表的观察者
 */

public class AfterSalesRecordsListSubscriber extends ActivitySubscriber {

    /**
     * The fragment that receives every page this subscriber gets; it is fixed for the subscriber's
     * lifetime.
     */
    public final AfterSalesRecordsFragment fragment;
    public final boolean isLoadMore;

    /**
     * Each item must be an AfterSalesRecordsListBean; isLoadMore is passed unchanged to showListData.
     */
    public AfterSalesRecordsListSubscriber(FragmentListPresenter presenter, Activity activity, AfterSalesRecordsFragment afterSalesRecordsFragment, boolean isLoadMore) {
        // Only the activity reaches the base class; the presenter argument is not stored anywhere.
        super(activity);
        this.fragment = afterSalesRecordsFragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(Object object) {
        AfterSalesRecordsListBean afterSalesRecordsListBean = (AfterSalesRecordsListBean) object;
        this.fragment.showListData(afterSalesRecordsListBean, this.isLoadMore);
    }
}
