/*
 * Raw subscriber for ContactsPresenter requests that casts each emitted item to SetCustomerTagBean
 * and keeps nothing; completion and errors are ignored.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.SetCustomerTagBean;

import rx.Subscriber;

public class ContactsSaveToContactSubscriber extends Subscriber {
    public ContactsSaveToContactSubscriber(ContactsPresenter presenter) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object obj) {
        // An item of another type throws ClassCastException.
        SetCustomerTagBean detailBean = (SetCustomerTagBean) obj;
    }
}
