/*
 * Handles the reply to saving a work summary. The message is always shown. On code "200" it posts
 * the "refreshWorkSummary" event on the default EventBus and finishes the activity.
 */
package app.ui.listener;

import app.util.AppUtils;
import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;

import app.network.rx.DialogSubscriber;
import org.greenrobot.eventbus.EventBus;

public class WorkSummarySaveObserver extends DialogSubscriber {
    public final AddWorkSummaryActivity.WorkSummaryPresenter parentCallback;

    public WorkSummarySaveObserver(AddWorkSummaryActivity.WorkSummaryPresenter parent, Activity activity) {
        super(activity, "");
        this.parentCallback = parent;
    }

    @Override
    public void onNext(Object value) {
        BaseBean baseBean = (BaseBean) value;
        AppUtils.showToast(baseBean.message);
        if (TextUtils.equals(baseBean.code, "200")) {
            // If the activity is already finishing, neither the event is posted nor finish()
            // called again.
            if (!activity.isFinishing()) {
                EventBus.getDefault().post("refreshWorkSummary");
                activity.finish();
            }
        }
    }
}
