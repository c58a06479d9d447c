/*
 * Hands a contacts-list result from a CustomerManagementPresenter request to its contactsFragment.
 * Completion and errors are ignored, so a failed load leaves the list unchanged.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.FindMyContactsBean;

import rx.Subscriber;

public class ContactsSubscriber extends Subscriber<FindMyContactsBean> {
    public final CustomerManagementPresenter presenter;

    public ContactsSubscriber(CustomerManagementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {


    }

    @Override
    public void onNext(FindMyContactsBean s) {
        // There is no lifecycle check here, so contactsFragment must still be set when the result
        // arrives.
        presenter.contactsFragment.showContacts(s);
    }
}
