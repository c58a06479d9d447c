/*
 * Handles the reply to a WeChat payment result query. Once a WeChatResultBean arrives and the
 * activity is still running, the view shows success. The bean's contents are not read, and errors
 * are ignored.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.WeChatResultBean;

import rx.Subscriber;

// 微信支付结果 返回
public class JoinMemberPayCallback extends Subscriber {

    public final JoinMemberPresenter presenter;

    public JoinMemberPayCallback(JoinMemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        WeChatResultBean bean = (WeChatResultBean) o;
        if (!presenter.view.isFinishing()) {
            presenter.view.showSuccessful();
        }
    }
}
