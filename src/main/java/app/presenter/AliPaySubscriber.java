/*
 * Receives the payment order string returned for an Alipay order request and, unless the activity
 * is finishing, passes it to the view's requestAliPay.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

public class AliPaySubscriber extends DialogSubscriber {

    public final JoinMemberPresenter presenter;

    public AliPaySubscriber(JoinMemberPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        String param = (String) o;
        if (!presenter.view.isFinishing()) {
            presenter.view.requestAliPay(param);
        }
    }
}
