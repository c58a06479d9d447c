/*
 * Takes the contacts list emitted by an Rx stream and passes it to the presenter's fragment
 * through setContacts; completion and errors are left unhandled.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.CustomerContactsFragment;

import java.util.List;

import rx.Subscriber;

public class CustomerContactsSubscriber extends Subscriber {
    public final CustomerContactsFragment.ContactsPresenter owner;

    public CustomerContactsSubscriber(CustomerContactsFragment.ContactsPresenter presenter) {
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
        // An emission that is not a List fails this cast.
        final List contacts = (List) result;
        this.owner.fragment.setContacts(contacts);
    }
}
