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
     * A failed load-more is passed on to ActivitySubscriber's own error
     * handling, and the view ends the load-more with no rows added.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.view.onContactListLoadMore(null);
    }

    @Override
    public void onNext(ContactListBean obj) {
        presenter.view.onContactListLoadMore(obj);
    }
}
