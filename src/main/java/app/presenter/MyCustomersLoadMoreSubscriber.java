/*
 * Delivers a MyCustomerListBean page to the fragment held by FragmentListPresenter, as an
 * ActivitySubscriber built on the given activity. The target is read from presenter.fragment when
 * the reply arrives, not when the subscriber is made. Reassigning that field in between therefore
 * redirects the page.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.MyCustomerListBean;
import com.calvilor.foxsaasapp.ui.fragment.HighSeasCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;

import app.network.rx.ActivitySubscriber;

public class MyCustomersLoadMoreSubscriber extends ActivitySubscriber<MyCustomerListBean> {

    public final FragmentListPresenter presenter;
    /**
     * Fixed at construction, so each request needs its own subscriber to carry a different value.
     */
    public final boolean showLoadMore;

    /**
     * The activity goes only to ActivitySubscriber, while the list goes to presenter.fragment.
     */
    public MyCustomersLoadMoreSubscriber(FragmentListPresenter presenter, Activity activity, boolean showLoadMore) {
        super(activity);
        this.presenter = presenter;
        this.showLoadMore = showLoadMore;
    }

    @Override
    public void onNext(MyCustomerListBean list) {
        // Only MyCustomersFragment and HighSeasCustomersFragment receive the list; any other
        // fragment type gets nothing. showLoadMore is forwarded unchanged.
        if (presenter.fragment instanceof MyCustomersFragment) {
            ((MyCustomersFragment) presenter.fragment).showListData(list, showLoadMore);
        } else if (presenter.fragment instanceof HighSeasCustomersFragment) {
            ((HighSeasCustomersFragment) presenter.fragment).showListData(list, showLoadMore);
        }

    }
}
