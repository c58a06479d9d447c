/*
 * Caches the customer filter options as JSON under "MY_CUSTOMER_FILTER_FILE". When the presenter's
 * fragment is a MyCustomersFragment, it also updates that fragment's filter with the options.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.MyCustomerFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.MyCustomersFragment;

import app.util.JsonFileUtils;
import rx.Subscriber;

public class MyCustomerFilterSubscriber extends Subscriber<MyCustomerFilterBean> {

    public final FragmentListPresenter presenter;

    public MyCustomerFilterSubscriber(FragmentListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(MyCustomerFilterBean myCustomerFilterBean) {
        // The file is written before the type check, so the options are kept even when another
        // fragment, or none, is attached.
        JsonFileUtils.saveJson(MyApplication.mContext, myCustomerFilterBean, "MY_CUSTOMER_FILTER_FILE");
        if (presenter.fragment instanceof MyCustomersFragment) {
            ((MyCustomersFragment) presenter.fragment).updateFilter(myCustomerFilterBean);
        }
    }
}
