/*
 * Hands the reply to CheckoutPresenter.loadUserTicket to the checkout activity's setUserTicket,
 * and skips this while that activity is finishing. It extends DialogSubscriber, built with an
 * empty string.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.UserTicketBean;
import app.network.rx.DialogSubscriber;

public class UserTicketSubscriber extends DialogSubscriber<UserTicketBean> {
    public final CheckoutPresenter presenter;

    public UserTicketSubscriber(CheckoutPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;

    }

    @Override
    public void onNext(UserTicketBean bean) {
        if (!presenter.activity.isFinishing()) {
            presenter.activity.setUserTicket(bean);
        }
    }
}
