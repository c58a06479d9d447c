/*
 * Receives one page of follow-up records through a DialogSubscriber, set up with the given
 * activity and an empty string. The target fragment and the load-more flag are fixed when the
 * subscriber is constructed and are not re-read from the presenter.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.FollowupListBean;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;
import app.network.rx.DialogSubscriber;

public class FollowupListSubscriber extends DialogSubscriber<FollowupListBean> {

    public final FollowupRecordFragment fragment;
    public final boolean isLoadMore;

    public FollowupListSubscriber(FragmentListPresenter presenter, Activity context, FollowupRecordFragment fragment, boolean isLoadMore) {
        super(context, "");
        this.fragment = fragment;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(FollowupListBean followupListBean) {
        // The fragment is called directly with the reply and the caller's isLoadMore flag.
        fragment.showListData(followupListBean, isLoadMore);
    }

}
