/*
 * Delivers the ContactListBean from a ContactsPresenter request to presenter.view.showContactList;
 * the constructor passes an empty string as DialogSubscriber's second argument.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ContactListBean;

import app.network.rx.DialogSubscriber;

public class ShowContactListObserver extends DialogSubscriber<ContactListBean> {
    public final ContactsPresenter presenter;

    public ShowContactListObserver(ContactsPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(ContactListBean obj) {
        presenter.view.showContactList(obj);
    }
}
