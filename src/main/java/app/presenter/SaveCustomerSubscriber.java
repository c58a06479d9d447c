package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles the reply to a customer save. On code "200" it shows the caller's success text,
 * unregisters the activity, posts refreshMyCustomerList and closes the screen; otherwise it shows
 * the server's message.
 */
public class SaveCustomerSubscriber extends DialogSubscriber<BaseBean> {

    public final AllCustomerDetailPresenter host;
    /**
     * Shown only on success; any other code shows baseBean.message instead.
     */
    public final String successMessage;

    public SaveCustomerSubscriber(AllCustomerDetailPresenter host, Activity activity, String successMessage) {
        super(activity, "");
        this.host = host;
        this.successMessage = successMessage;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // There is no isFinishing check here, so the success steps run even when the activity is
        // already finishing.
        if (TextUtils.equals(baseBean.code, "200")) {
            AppUtils.showToast(successMessage);
            EventBus.getDefault().unregister(host.activity);
            EventBus.getDefault().post("refreshMyCustomerList");
            host.activity.finish();
        } else {
            AppUtils.showToast(baseBean.message);
        }
    }
}
