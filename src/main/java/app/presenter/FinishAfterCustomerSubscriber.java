/*
 * Handles a customer reply the same way as CustomerEditSubscriber. It shows the server message; on
 * code "200" it unregisters the activity, posts refreshMyCustomerList and finishes the screen.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class FinishAfterCustomerSubscriber extends DialogSubscriber<BaseBean> {

    public final AllCustomerDetailPresenter host;

    public FinishAfterCustomerSubscriber(AllCustomerDetailPresenter host, Activity activity) {
        super(activity, "");
        this.host = host;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
        // There is no isFinishing check here, so these steps run even when the activity is already
        // finishing.
        if (TextUtils.equals(baseBean.code, "200")) {
            EventBus.getDefault().unregister(host.activity);
            EventBus.getDefault().post("refreshMyCustomerList");
            host.activity.finish();
        }
    }
}
