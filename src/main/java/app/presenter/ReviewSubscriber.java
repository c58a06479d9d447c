package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

/**
 * Handles the reply to a report review. It shows the server message; on code "200" it calls
 * reviewSuccess on the host activity unless that activity is finishing.
 */
public class ReviewSubscriber extends DialogSubscriber<BaseBean> {
    public final ReportDetailPresenter host;

    public ReviewSubscriber(ReportDetailPresenter reportDetailPresenter, Activity activity) {
        super(activity, "");
        this.host = reportDetailPresenter;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // The message is shown before the code is checked, so the user sees it on success and on
        // failure alike.
        AppUtils.showToast(baseBean.message);
        if (TextUtils.equals(baseBean.code, "200")) {
            if (host.activity.isFinishing()) return;
            host.activity.reviewSuccess();
        }
    }
}
