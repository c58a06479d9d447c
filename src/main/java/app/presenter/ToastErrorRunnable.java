package app.presenter;

import app.util.AppUtils;

/**
 * Shows the given message as a toast; SetCustomerTagSubscriber4 posts it through runOnUiThread.
 */
public class ToastErrorRunnable implements Runnable {
    public final String message;

    public ToastErrorRunnable(SetCustomerTagSubscriber4 subscriber, String message) {
        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.showToast(message);
    }
}
