/*
 * Shows the result of SearchPresenter.loadCustomers on the search activity through its
 * showCompanies method, and skips this while the activity is finishing. Errors and completion are
 * ignored.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.FindMyCustomersBean;

import rx.Subscriber;

public class FindCustomersSubscriber extends Subscriber<FindMyCustomersBean> {
    public final SearchPresenter presenter;

    public FindCustomersSubscriber(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(FindMyCustomersBean myCustomersBean) {
        if (!presenter.activity.isFinishing()) {
            presenter.activity.showCompanies(myCustomersBean);
        }
    }

}
