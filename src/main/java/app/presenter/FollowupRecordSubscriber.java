/*
 * Passes a received FollowupListBean page to FollowupRecordFragment.showListData together with the
 * isLoadMore flag fixed at construction.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.FollowupListBean;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;

import app.network.rx.ActivitySubscriber;

public class FollowupRecordSubscriber extends ActivitySubscriber {

    public final FollowupRecordFragment fragment;
    public final boolean isLoadMore;

    /**
     * The presenter argument is not stored. Because the flag is final, each request needs a new
     * subscriber built with the flag it should report.
     */
    public FollowupRecordSubscriber(FragmentListPresenter mPresenter, Activity activity, FollowupRecordFragment fragment, boolean isLoadMore) {
        super(activity);
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(Object o) {

        FollowupListBean bean = (FollowupListBean) o;
        // isLoadMore is passed through unchanged, as given at construction.
        fragment.showListData(bean, isLoadMore);
    }
}
