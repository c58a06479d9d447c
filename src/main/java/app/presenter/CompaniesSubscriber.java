/*
 * Hands a company-list result from a CustomerManagementPresenter request to its companiesFragment.
 * Completion and errors do nothing, so a failed load leaves the fragment as it was.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.FindMyCustomersBean;

import rx.Subscriber;

public class CompaniesSubscriber extends Subscriber<FindMyCustomersBean> {
    public final CustomerManagementPresenter presenter;

    public CompaniesSubscriber(CustomerManagementPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(FindMyCustomersBean s) {
        // companiesFragment is read only when a result arrives, so the presenter must have it set
        // by then.
        presenter.companiesFragment.showCompanies(s);
    }
}
