package app.presenter;

import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.util.AppUtils;
import rx.Subscriber;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles the reply to a report submit. It shows the server message; on code "200" it unregisters
 * the activity, posts a refreshWorkSummary string event and finishes the activity.
 */
public class SubmitFinishSubscriber extends Subscriber<BaseBean> {
    public final ReportDetailPresenter host;

    public SubmitFinishSubscriber(ReportDetailPresenter reportDetailPresenter) {
        this.host = reportDetailPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Falls back to toString when the message is null or empty, so an exception with no
        // message still shows its class name.
        AppUtils.showToast(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
        if (TextUtils.equals(baseBean.code, "200")) {
            // An activity that is already finishing gets no event posted and no second finish
            // call.
            if (host.activity.isFinishing()) return;
            EventBus.getDefault().unregister(host.activity);
            EventBus.getDefault().post("refreshWorkSummary");
            host.activity.finish();
        }
    }
}
