/*
 * After a CompanyPresenter.deleteCustomer request, tells the CompanyActivity deleteSuccess unless
 * it is finishing; any emitted value counts as success, and errors are not reported to the
 * activity.
 */
package app.presenter;

import rx.Subscriber;

public class DeleteCustomerSubscriber extends Subscriber<Object> {
    public final CompanyPresenter presenter;

    public DeleteCustomerSubscriber(CompanyPresenter presenter) {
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
        if (presenter.activity.isFinishing()) {
            return;
        }
        presenter.activity.deleteSuccess();
    }
}
