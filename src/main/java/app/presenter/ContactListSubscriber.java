/*
 * Delivers a customer's contact list, fetched by CompanyPresenter.loadCustomer, to the
 * CompanyActivity through setContactData, skipping delivery once the activity is finishing.
 */
package app.presenter;

import java.util.List;

import rx.Subscriber;

public class ContactListSubscriber extends Subscriber {

    public final CompanyPresenter presenter;

    public ContactListSubscriber(CompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object obj) {
        // The cast runs before the finishing check, so a non-List item throws even while the
        // activity is closing.
        List data = (List) obj;
        if (presenter.activity.isFinishing()) {
            return;
        }
        presenter.activity.setContactData(data);
    }
}
