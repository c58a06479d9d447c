/*
 * Shows the stored message as a toast when run. The subscriber argument is ignored and only the
 * message is kept.
 */
package app.presenter;

import app.util.AppUtils;

public class CreateTagToastRunnable implements Runnable {

    public final String message;

    public CreateTagToastRunnable(TagCustomerSubscriber setCustomerTagSubscriber3, String message) {
        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.showToast(message);
    }
}
