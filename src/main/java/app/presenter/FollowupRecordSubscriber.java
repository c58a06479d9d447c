package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.FollowupListBean;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;

import app.network.rx.ActivitySubscriber;

/**
 * Passes a follow-up record page to the fragment.
 */
public class FollowupRecordSubscriber extends ActivitySubscriber {

    public final FollowupRecordFragment fragment;
    public final boolean isRefresh;

    public FollowupRecordSubscriber(FragmentListPresenter mPresenter, Activity activity, FollowupRecordFragment fragment, boolean isRefresh) {
        super(activity);
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onNext(Object o) {

        FollowupListBean bean = (FollowupListBean) o;
        // isRefresh is passed through unchanged, as given at construction.
        fragment.showListData(bean, isRefresh);
    }
}
