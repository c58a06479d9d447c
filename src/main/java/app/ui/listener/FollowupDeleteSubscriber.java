package app.ui.listener;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

import c.a.a.b.a_2;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;

import f.a.a.d_2;

public class FollowupDeleteSubscriber extends DialogSubscriber {
    public final FollowupRecordDetailActivity.FollowupRecordPresenter callback;

    public FollowupDeleteSubscriber(FollowupRecordDetailActivity.FollowupRecordPresenter callback, Activity activity) {
        super(activity, "");
        this.callback = callback;
    }

    @Override
    public void onNext(Object object) {
        // data.message goes to a_2.l for every response, before the code is checked.
        BaseBean data = (BaseBean) object;
        a_2.l(data.message);
        // Only code "200" counts. Then d_2 gets the context and "refreshFollowUp", and the detail
        // screen finishes.
        if ("200".equals(data.code)) {
            d_2.a().c(callback.activity.mContext);
            d_2.a().a("refreshFollowUp");
            callback.activity.finish();
        }
    }
}
