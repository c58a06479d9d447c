/*
 * Receives a customer search result on a DialogSubscriber and hands it to the customer popup that
 * owns the presenter.
 */
package app.ui.popup2;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.CustomerSearchBean;

import app.network.rx.DialogSubscriber;

public class CustomerSearchSubscriber extends DialogSubscriber {
    public final CustomerPopup.CustomerPresenter host;

    public CustomerSearchSubscriber(CustomerPopup.CustomerPresenter host, Activity activity) {
        super(activity, "");
        this.host = host;
    }

    @Override
    public void onNext(Object customers) {
        // The emitted value is cast without a check, so any other type throws ClassCastException
        // here.
        CustomerSearchBean customer = (CustomerSearchBean) customers;
        CustomerPopup.onCustomersLoaded(host.outer, customer);
    }
}
