/*
 * Delivers a WorkSummaryListBean page to WorkSummaryFragment.showListData, passing along the
 * isLoadMore flag fixed at construction. It is built on DialogSubscriber with an empty string
 * argument.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.WorkSummaryListBean;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;

import app.network.rx.DialogSubscriber;

public class WorkSummaryListSubscriber extends DialogSubscriber {

    public final WorkSummaryFragment fragment;
    public final boolean isLoadMore;

    /**
     * The presenter argument is not stored; only the fragment and the final flag are kept, so each
     * request needs its own subscriber.
     */
    public WorkSummaryListSubscriber(FragmentListPresenter fragmentListPresenter, Activity activity, WorkSummaryFragment fragment, boolean isLoadMore) {
        super(activity, "");
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(Object o) {
        WorkSummaryListBean bean = (WorkSummaryListBean) o;
        // isLoadMore is passed through unchanged. There is no finishing check before the fragment
        // is called.
        fragment.showListData(bean, isLoadMore);
    }
}
