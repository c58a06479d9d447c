/*
 * Hands each WorkSummaryListBean from the stream to the work summary fragment, together with the
 * isLoadMore flag. It is built on an ActivitySubscriber base, which receives only the activity.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;
import com.calvilor.foxsaasapp.model.WorkSummaryListBean;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

/**
 * 获取工作总结列表的观察者
 */

public class WorkSummaryLoadMoreSubscriber extends ActivitySubscriber {

    public final WorkSummaryFragment fragment;
    public final boolean isLoadMore;

    public WorkSummaryLoadMoreSubscriber(FragmentListPresenter presenter, Activity activity, WorkSummaryFragment workSummaryFragment, boolean isLoadMore) {
        // Only the activity goes to the base class; the presenter argument is not stored.
        super(activity);
        this.fragment = workSummaryFragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(Object object) {
        // The cast throws ClassCastException for any other emitted type.
        WorkSummaryListBean workSummaryList = (WorkSummaryListBean) object;
        // isLoadMore is fixed at construction and passed unchanged with every page of results.
        this.fragment.showListData(workSummaryList, this.isLoadMore);
    }
}
