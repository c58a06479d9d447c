package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ContactListBean;

import app.network.rx.ActivitySubscriber;

public class ContactListLoadMoreObserver extends ActivitySubscriber<ContactListBean> {
    public final ContactsPresenter presenter;

    public ContactListLoadMoreObserver(ContactsPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    /**
     * This does not call super, so a failed load-more never reaches ActivitySubscriber's own error
     * handling.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(ContactListBean obj) {
        presenter.view.onContactListLoadMore(obj);
    }
}
