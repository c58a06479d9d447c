/*
 * Passes the order string from a RechargePresenter request to that presenter's activity through
 * requestAliPay, unless the activity is finishing; the string goes through unchanged, even if
 * empty.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

public class AliPayObserver extends DialogSubscriber<String> {
    public final RechargePresenter presenter;

    public AliPayObserver(RechargePresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(String obj) {
        if (presenter.activity.isFinishing()) {
            return;
        }
        presenter.activity.requestAliPay(obj);
    }
}
