/*
 * Consumes the answer to a tag-ignore request with no visible effect. The value is cast to
 * SetCustomerTagBean and dropped, and errors and completion do nothing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.SetCustomerTagBean;

import rx.Subscriber;

/**
 * 标签忽略观察者
 */

public class SetCustomerTagIgnoreSubscriber extends Subscriber {
    public SetCustomerTagIgnoreSubscriber(CustomerListPresenter presenter) {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object object) {
        // The cast still throws ClassCastException if the stream emits a value of another type.
        SetCustomerTagBean setCustomerTagBean = (SetCustomerTagBean) object;
    }
}
