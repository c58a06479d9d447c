package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;

public class AddCustomerPresenter extends BasePresenter {
    /**
     * AddCustomerSubscriber and FinishCustomerSubscriber read this activity to report their
     * results.
     */
    public AddMyCustomerActivity activity;

    public AddCustomerPresenter(AddMyCustomerActivity activity) {
        this.activity = activity;
    }

}
