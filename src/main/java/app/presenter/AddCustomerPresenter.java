package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;

import rx.functions.Func1;

public class AddCustomerPresenter extends BasePresenter {
    /**
     * AddCustomerSubscriber and FinishCustomerSubscriber read this activity to report their
     * results.
     */
    public AddMyCustomerActivity activity;

    public AddCustomerPresenter(AddMyCustomerActivity activity) {
        this.activity = activity;
    }

    /**
     * addMyCustomer answers its own bean (code, message, data) instead of the BaseBean envelope,
     * so the answer is passed on whole for AddCustomerSubscriber to read.
     */
    public class ResponseMapper<T> implements Func1<T, T> {
        @Override
        public T call(T response) {
            return response;
        }
    }
}
