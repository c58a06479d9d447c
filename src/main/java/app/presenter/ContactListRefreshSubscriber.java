package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ContactListBean;
import com.calvilor.foxsaasapp.ui.fragment.ContactHasIntentFragment;

import app.network.rx.ActivitySubscriber;

/**
 * Gives the same list delivery as ContactListDateRefreshSubscriber, but built on ActivitySubscriber. Errors
 * are passed on to ActivitySubscriber's handling, and the list's pull-to-refresh is ended.
 */
public class ContactListRefreshSubscriber extends ActivitySubscriber<ContactListBean> {
    public final ContactsPresenter presenter;

    public ContactListRefreshSubscriber(ContactsPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view instanceof ContactHasIntentFragment) {
            ((ContactHasIntentFragment) presenter.view).mContactRecyclerView.refreshComplete();
        }
    }

    @Override
    public void onNext(ContactListBean contactListBean) {
        presenter.view.onContactListRefresh(contactListBean);
    }
}
