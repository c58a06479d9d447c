/*
 * Delivers one page of the customer list through a DialogSubscriber, which is built with the
 * activity and an empty string. The load-more flag chosen by the caller is kept for the reply.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.ui.fragment.MyContactsFragment;
import app.network.rx.DialogSubscriber;

public class ContactsPageSubscriber extends DialogSubscriber<MyCustomerListBean> {
    public final FragmentListPresenter presenter;
    public final boolean isLoadMore;

    public ContactsPageSubscriber(FragmentListPresenter presenter, Activity activity, boolean isLoadMore) {
        super(activity, "");
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(MyCustomerListBean data) {
        // A fragment that is not a MyContactsFragment receives nothing, and the flag is forwarded
        // unchanged.
        if (presenter.fragment instanceof MyContactsFragment) {
            ((MyContactsFragment) presenter.fragment).showListData(data, isLoadMore);
        }
    }
}
