/*
 * Receives the response of a follow-up record delete in onNext, casting it to BaseBean and always
 * showing its message as a toast, whatever the code.
 */
package app.ui.listener;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class FollowupDeleteSubscriber extends DialogSubscriber {
    public final FollowupRecordDetailActivity.FollowupRecordPresenter callback;

    public FollowupDeleteSubscriber(FollowupRecordDetailActivity.FollowupRecordPresenter callback, Activity activity) {
        super(activity, "");
        this.callback = callback;
    }

    @Override
    public void onNext(Object object) {
        BaseBean data = (BaseBean) object;
        AppUtils.showToast(data.message);
        // Only code "200" counts. Then EventBus gets the context and "refreshFollowUp", and the detail
        // screen finishes.
        if ("200".equals(data.code)) {
            // Unregistering first means the activity's context is no longer subscribed when
            // "refreshFollowUp" is posted, so only other subscribers get it.
            EventBus.getDefault().unregister(callback.activity.mContext);
            EventBus.getDefault().post("refreshFollowUp");
            callback.activity.finish();
        }
    }
}
