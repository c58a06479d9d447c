/*
 * Receives the WeChat order returned for a RechargePresenter request and passes it to the
 * activity's requestWeChatPay, doing nothing once the activity is finishing; a null order is
 * passed through as well.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.WeChatOrderBean;

import app.network.rx.DialogSubscriber;

public class WeChatPayObserver extends DialogSubscriber<WeChatOrderBean> {
    public final RechargePresenter presenter;

    public WeChatPayObserver(RechargePresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(WeChatOrderBean orderBean) {
        if (presenter.activity.isFinishing()) {
            return;
        }
        presenter.activity.requestWeChatPay(orderBean);
    }
}
