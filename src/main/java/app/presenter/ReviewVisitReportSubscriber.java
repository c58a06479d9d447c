/*
 * Handles the answer to reviewing a visit report. The server message is always shown. On code
 * "200", the detail activity's reviewSuccess runs, as long as the activity is not finishing.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

public class ReviewVisitReportSubscriber extends DialogSubscriber<BaseBean> {

    public final VisitReportPresenter presenter;

    public ReviewVisitReportSubscriber(VisitReportPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
        // A code other than "200", or a missing one, ends after the toast and leaves the screen as
        // it is.
        if (TextUtils.equals(baseBean.code, "200")) {
            if (!presenter.view.isFinishing()) {
                presenter.view.reviewSuccess();
            }
        }
    }
}
