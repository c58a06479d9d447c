/*
 * Shows its message as a toast when run. The TagPotentialCustomerSubscriber argument is ignored
 * and not stored.
 */
package app.presenter;

import app.util.AppUtils;

public class ShowToastRunnable implements Runnable {

    public final String message;

    public ShowToastRunnable(TagPotentialCustomerSubscriber setCustomerTagSubscriber4, String message) {

        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.showToast(message);
    }
}
