/*
 * Extends PagerSubscriber, handing it the same activity and loading view that it also keeps for
 * its own use. A null result ends at the empty state even if the activity is finishing. A non-null
 * result is dropped once the activity is finishing.
 */
package app.presenter;

import app.network.rx.PagerSubscriber;
import app.ui.dialog2.CustomerDetailCallback;

import com.calvilor.foxsaasapp.model.ContactsDetailBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;

/**
 * Shows the loaded contact card, or the empty or error state of the loading layout.
 */
public class ContactsDetailSubscriber extends PagerSubscriber<ContactsDetailBean> {
    public final ContactsDetailActivity activity;
    public final CustomerDetailCallback loadingView;

    public ContactsDetailSubscriber(ContactsDetailActivity activity, CustomerDetailCallback loadingView) {
        super(activity, loadingView);
        this.activity = activity;
        this.loadingView = loadingView;
    }

    @Override
    public void onError(Throwable e) {
        // The inherited error handling runs first, and then the error state is shown on top of it.
        super.onError(e);
        loadingView.stateLayout.showError();
    }

    @Override
    public void onNext(ContactsDetailBean detail) {
        if (detail == null) {
            loadingView.stateLayout.showEmpty();
            return;
        }
        // Checked after the null test, so a null detail still switches the layout to empty on a
        // closing screen.
        if (activity.isFinishing()) {
            return;
        }
        // Content is made visible before showDetail fills it.
        loadingView.stateLayout.showContent();
        activity.showDetail(detail);
    }
}
