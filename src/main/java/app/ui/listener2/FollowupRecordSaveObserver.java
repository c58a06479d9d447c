/*
 * Reports the result of saving a follow-up record and, on success, tells other screens to reload
 * follow-ups while leaving the current activity open.
 */
package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordDetailFragment;

/**
 * a_2.l receives the server message for every result; only code "200" sends "refreshFollowUp"
 * through EventBus.
 */
public class FollowupRecordSaveObserver extends DialogSubscriber {
    public final FollowupRecordDetailFragment.VisitReportUpdater owner;

    public FollowupRecordSaveObserver(FollowupRecordDetailFragment.VisitReportUpdater updater, Activity activity) {
        super(activity, "");
        this.owner = updater;
    }

    @Override
    public void onNext(Object t) {
        BaseBean result = (BaseBean) t;
        AppUtils.showToast(result.message);
        if (TextUtils.equals(result.code, "200")) {
            // The event is skipped once the host activity is finishing, so a closing screen
            // triggers no reload; unlike the contract order observers, this one finishes nothing.
            if (!owner.fragment.mContext.isFinishing()) {
                EventBus.getDefault().post("refreshFollowUp");
            }
        }
    }
}
