package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ContactListBean;

import app.network.rx.ActivitySubscriber;

/**
 * Gives the same list delivery as ContactListSubscriber2, but built on ActivitySubscriber. Errors
 * end here with no view callback.
 */
public class ContactListRefreshSubscriber extends ActivitySubscriber<ContactListBean> {
    public final ContactsPresenter presenter;

    public ContactListRefreshSubscriber(ContactsPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ContactListBean contactListBean) {
        presenter.view.onContactListRefresh(contactListBean);
    }
}
