/*
 * Passes a refreshed contact list to the contacts presenter's view, which must already be assigned
 * when the response arrives.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ContactListBean;

import app.network.rx.DialogSubscriber;

public class ContactListDateRefreshSubscriber extends DialogSubscriber<ContactListBean> {
    public final ContactsPresenter presenter;

    public ContactListDateRefreshSubscriber(ContactsPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(ContactListBean contactListBean) {
        // onError is not overridden, so failures fall to DialogSubscriber's own handling.
        presenter.view.onContactListRefresh(contactListBean);
    }
}
