/*
 * Handles the reply to saving a cycle-report draft, as a DialogSubscriber on the given activity,
 * and reports success to the AddReportPresenter's activity.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

public class SaveCycleDraftObserver extends DialogSubscriber<BaseBean> {
    public final AddReportPresenter presenter;

    /**
     * The given activity backs the dialog, while success is reported to presenter.activity.
     */
    public SaveCycleDraftObserver(AddReportPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
        // Toast for every response; reportSuccess only on code "200" and only while the activity
        // is not finishing.
        if (TextUtils.equals(baseBean.code, "200")) {
            // For example, code "500" shows its message and stops; code "200" on a closing screen
            // also stops after the toast.
            if (presenter.activity.isFinishing()) {
                return;
            }
            presenter.activity.reportSuccess();
        }
    }
}
