/*
 * Delivers one page of the customer list to the presenter's fragment through an ActivitySubscriber
 * base. Its onNext body matches the one in ContactsPageSubscriber, which uses a DialogSubscriber
 * instead.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.ui.fragment.MyContactsFragment;
import app.network.rx.ActivitySubscriber;

public class ContactsPageLegacySubscriber extends ActivitySubscriber<MyCustomerListBean> {
    public final FragmentListPresenter presenter;
    public final boolean isLoadMore;

    public ContactsPageLegacySubscriber(FragmentListPresenter presenter, Activity activity, boolean isLoadMore) {
        super(activity);
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onNext(MyCustomerListBean data) {
        // The reply is dropped unless the fragment is a MyContactsFragment. isLoadMore is passed
        // through exactly as the caller set it.
        if (presenter.fragment instanceof MyContactsFragment) {
            ((MyContactsFragment) presenter.fragment).showListData(data, isLoadMore);
        }
    }
}
