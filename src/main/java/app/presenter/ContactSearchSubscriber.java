/*
 * Passes the contact list from a search reply to SelectContactsPresenter's activity, unless that
 * activity is finishing. Errors and completion are ignored, so a failed search changes nothing on
 * screen.
 */
package app.presenter;

import java.util.List;

import rx.Subscriber;

public class ContactSearchSubscriber extends Subscriber<List> {
    public final SelectContactsPresenter presenter;

    public ContactSearchSubscriber(SelectContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(List contacts) {
        if (!SelectContactsPresenter.getActivity(presenter).isFinishing()) {
            SelectContactsPresenter.getActivity(presenter).showContacts(contacts);
        }
    }

}
