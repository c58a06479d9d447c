/*
 * Reacts to the server's reply to an Alipay result notice by telling JoinMemberActivity to show
 * success while it is still running.
 */
package app.presenter;

import rx.Subscriber;

public class JoinMemberAliPaySyncSubscriber extends Subscriber {

    public final JoinMemberPresenter presenter;

    public JoinMemberAliPaySyncSubscriber(JoinMemberPresenter presenter) {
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

        // The Boolean is not consulted, so true and false both lead to showSuccessful; errors do
        // nothing.
        Boolean isSuccessful = (Boolean) o;
        if (!presenter.view.isFinishing()) {
            presenter.view.showSuccessful();
        }
    }
}
