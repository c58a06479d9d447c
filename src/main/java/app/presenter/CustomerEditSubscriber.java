/*
 * Handles the reply to a customer edit. It shows the server message; on code "200" it unregisters
 * the activity from EventBus, posts a refreshMyCustomerList string event and closes the screen.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

public class CustomerEditSubscriber extends DialogSubscriber<BaseBean> {

    public final AllCustomerDetailPresenter host;

    public CustomerEditSubscriber(AllCustomerDetailPresenter host, Activity activity) {
        super(activity, "");
        this.host = host;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        AppUtils.showToast(baseBean.message);
        if (TextUtils.equals(baseBean.code, "200")) {
            // An activity that is already finishing is left alone, so no event is posted in that
            // case.
            if (host.activity.isFinishing()) return;
            // Unregistering comes first, so the activity receives no further events, including the
            // one posted next.
            EventBus.getDefault().unregister(host.activity);
            EventBus.getDefault().post("refreshMyCustomerList");
            host.activity.finish();
        }
    }
}
