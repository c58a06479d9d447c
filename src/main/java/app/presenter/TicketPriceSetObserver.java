/*
 * Hands the recharge price list from a RechargePresenter request to the activity's
 * setTicketPriceSet, dropping it if that activity is already finishing; the raw List is passed
 * unchanged.
 */
package app.presenter;

import android.app.Activity;

import java.util.List;

import app.network.rx.DialogSubscriber;

public class TicketPriceSetObserver extends DialogSubscriber<List> {
    public final RechargePresenter presenter;

    public TicketPriceSetObserver(RechargePresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(List obj) {
        if (presenter.activity.isFinishing()) {
            return;
        }
        presenter.activity.setTicketPriceSet(obj);
    }
}
