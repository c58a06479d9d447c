package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;

import app.network.rx.DialogSubscriber;

/**
 * Handles the submit response from the work summary screen and closes it on success.
 */
public class WorkSummarySubmitObserver extends DialogSubscriber {
    public final AddWorkSummaryActivity.WorkSummaryCallback parentCallback;

    public WorkSummarySubmitObserver(AddWorkSummaryActivity.WorkSummaryCallback parent, Activity activity) {
        super(activity, "");
        this.parentCallback = parent;
    }

    @Override
    public void onNext(Object value) {
        BaseBean baseBean = (BaseBean) value;
        c.a.a.b.a_2.l(baseBean.message);
        // Only code "200" closes the screen; any other code, including null, leaves it open.
        if (TextUtils.equals(baseBean.code, "200")) {
            // Skipped when the activity is already finishing, so the refresh event is not posted
            // twice.
            if (!parentCallback.activity.isFinishing()) {
                f.a.a.d_2.a().a("refreshWorkSummary");
                parentCallback.activity.finish();
            }
        }
    }
}
