/*
 * Handles the result of an AddReportPresenter report request: the server message is shown as a
 * toast, and only a code equal to "200" tells the activity reportSuccess, unless it is finishing.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

public class ReportSuccessObserver extends DialogSubscriber<BaseBean> {
    public final AddReportPresenter presenter;

    public ReportSuccessObserver(AddReportPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // The toast comes before the code check, so responses with any other code also show their
        // message.
        AppUtils.showToast(baseBean.message);
        if (TextUtils.equals(baseBean.code, "200")) {
            if (presenter.activity.isFinishing()) {
                return;
            }
            presenter.activity.reportSuccess();
        }
    }
}
