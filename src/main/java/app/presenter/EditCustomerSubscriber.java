/*
 * Handles the customer-edit request from ManageMembersPresenter. Any emitted value triggers
 * editSuccess on the activity unless it is finishing; errors go to DialogSubscriber.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

/**
 * 修改客户信息
 */
public class EditCustomerSubscriber extends DialogSubscriber<Object> {
    public final ManageMembersPresenter presenter;

    public EditCustomerSubscriber(ManageMembersPresenter presenter, Activity context) {
        super(context,"");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object baseBean) {
        // The Object payload is not inspected, so reaching onNext is what marks the edit as done.
        if (!presenter.activity.isFinishing()) {
            presenter.activity.editSuccess();
        }
    }
}
