/*
 * Receives the after-sale list from an Rx stream and passes each emitted list to the presenter's
 * fragment through setAfterSale; completion and errors trigger no action here.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.CustomerAfterSaleFragment;

import java.util.List;

import rx.Subscriber;

public class AfterSaleSubscriber extends Subscriber {
    public final CustomerAfterSaleFragment.AfterSalePresenter owner;

    public AfterSaleSubscriber(CustomerAfterSaleFragment.AfterSalePresenter presenter) {
        this.owner = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object result) {
        // Unchecked cast: an emission that is not a List throws ClassCastException here.
        final List afterSale = (List) result;
        this.owner.fragment.setAfterSale(afterSale);
    }
}
