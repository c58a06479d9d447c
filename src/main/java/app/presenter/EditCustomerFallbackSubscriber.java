/*
 * Handles a ManageMembersPresenter edit request. Any value that arrives is treated as success, and
 * editSuccess is called on the activity unless it is finishing.
 */
package app.presenter;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

public class EditCustomerFallbackSubscriber extends DialogSubscriber<Object> {
    public final ManageMembersPresenter presenter;

    public EditCustomerFallbackSubscriber(ManageMembersPresenter presenter, Activity context) {
        super(context,"");
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object baseBean) {
        // The payload is never read: arrival alone counts as success.
        if (!presenter.activity.isFinishing()) {
            presenter.activity.editSuccess();
        }
    }
}
