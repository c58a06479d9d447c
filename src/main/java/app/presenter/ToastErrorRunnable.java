package app.presenter;

import app.util.AppUtils;

/**
 * Shows the given message as a toast; TagPotentialCustomerSubscriber posts it through runOnUiThread.
 */
public class ToastErrorRunnable implements Runnable {
    public final String message;

    public ToastErrorRunnable(TagPotentialCustomerSubscriber subscriber, String message) {
        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.showToast(message);
    }
}
