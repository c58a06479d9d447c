/*
 * Routes a customer-detail response into a CustomerDetailPresenter's activity and switches the
 * loading view's state layout between content, empty and error. PagerSubscriber receives the error
 * view for its own failure handling.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.CustomerDetailBean;

import app.network.rx.PagerSubscriber;
import app.ui.dialog2.CustomerDetailCallback;

public class CustomerDetailSubscriber extends PagerSubscriber<CustomerDetailBean> {
    public final CustomerDetailCallback loadingView;
    public final CustomerDetailPresenter presenter;

    public CustomerDetailSubscriber(CustomerDetailPresenter presenter,
                                    Activity activity,
                                    CustomerDetailCallback errorView,
                                    CustomerDetailCallback loadingView) {
        super(activity, errorView);
        this.presenter = presenter;
        this.loadingView = loadingView;
    }

    @Override
    public void onError(Throwable e) {
        // super.onError runs first; only then is the layout switched to its error state.
        super.onError(e);
        loadingView.stateLayout.showError();
    }

    @Override
    public void onNext(CustomerDetailBean detail) {
        // A null detail shows the empty state even if the activity is finishing; a non-null one is
        // dropped while finishing, leaving the layout as it was, and otherwise content is shown
        // before showDetail fills it.
        if (detail != null) {
            if (presenter.activity.isFinishing()) {
                return;
            }
            loadingView.stateLayout.showContent();
            presenter.activity.showDetail(detail);
        } else {
            loadingView.stateLayout.showEmpty();
        }
    }
}
