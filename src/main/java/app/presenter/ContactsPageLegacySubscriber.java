package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.ui.fragment.MyContactsFragment;
import app.network.rx.ActivitySubscriber;

public class ContactsPageLegacySubscriber extends ActivitySubscriber<MyCustomerListBean> {
    public final FragmentListPresenter presenter;
    public final boolean refresh;

    public ContactsPageLegacySubscriber(FragmentListPresenter presenter, Activity activity, boolean refresh) {
        super(activity);
        this.presenter = presenter;
        this.refresh = refresh;
    }

    @Override
    public void onNext(MyCustomerListBean data) {
        // Same handling as ContactsPageSubscriber, but on ActivitySubscriber. Fragments of any
        // other type get nothing.
        if (presenter.fragment instanceof MyContactsFragment) {
            ((MyContactsFragment) presenter.fragment).showListData(data, refresh);
        }
    }
}
