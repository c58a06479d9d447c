package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.FollowupListBean;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;
import app.network.rx.DialogSubscriber;

public class FollowupListSubscriber extends DialogSubscriber<FollowupListBean> {

    public final FollowupRecordFragment fragment;
    public final boolean refresh;

    public FollowupListSubscriber(FragmentListPresenter presenter, Activity context, FollowupRecordFragment fragment, boolean refresh) {
        super(context, "");
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onNext(FollowupListBean followupListBean) {
        // The fragment is called directly with the reply and the caller's refresh flag.
        fragment.showListData(followupListBean, refresh);
    }

}
