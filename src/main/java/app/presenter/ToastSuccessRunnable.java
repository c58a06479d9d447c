package app.presenter;

import app.util.AppUtils;

/**
 * Shows the given message as a toast; TagPotentialCustomerSubscriber posts it through runOnUiThread.
 */
public class ToastSuccessRunnable implements Runnable {
    public final String message;

    public ToastSuccessRunnable(TagPotentialCustomerSubscriber subscriber, String message) {
        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.showToast(message);
    }

}
