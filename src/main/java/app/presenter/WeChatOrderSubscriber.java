/*
 * Passes the WeChatOrderBean returned for a WeChat order request to the activity's
 * requestWeChatPay, unless the activity is finishing. A reply of another type fails the cast.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.WeChatOrderBean;

import app.network.rx.DialogSubscriber;

public class WeChatOrderSubscriber extends DialogSubscriber {

    public final JoinMemberPresenter presenter;

    public WeChatOrderSubscriber(JoinMemberPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        WeChatOrderBean bean = (WeChatOrderBean) o;
        if (!presenter.view.isFinishing()) {
            presenter.view.requestWeChatPay(bean);
        }
    }
}
