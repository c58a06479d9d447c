/*
 * Handles the response to saving a follow-up record: the server message is always toasted, and on
 * code "200" a "refreshFollowUp" event is posted on the default EventBus and the detail screen
 * leaves its editing state.
 */
package app.ui.listener;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;

import org.greenrobot.eventbus.EventBus;

public class FollowupUpdateSubscriber extends DialogSubscriber {
    public final FollowupRecordDetailActivity.FollowupRecordPresenter callback;

    public FollowupUpdateSubscriber(FollowupRecordDetailActivity.FollowupRecordPresenter callback, Activity activity) {
        super(activity, "");
        this.callback = callback;
    }

    @Override
    public void onNext(Object object) {
        BaseBean data = (BaseBean) object;
        AppUtils.showToast(data.message);
        if ("200".equals(data.code)) {
            // The toast has already shown by now; this check only skips the event and view changes
            // when the screen is closing.
            if (callback.activity.isFinishing()) {
                return;
            }
            EventBus.getDefault().post("refreshFollowUp");
            // 8 is View.GONE, hiding the operation bar; participants are then locked through
            // canChangeParticipant(false).
            callback.activity.mRlOperateContainer.setVisibility(8);
            callback.activity.mDetailFragment.canChangeParticipant(false);
        }
    }
}
