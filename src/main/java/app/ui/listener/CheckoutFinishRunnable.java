/*
 * Runnable that calls finish() on the CheckoutActivity given to its constructor each time it runs;
 * it holds no other state.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.CheckoutActivity;

public class CheckoutFinishRunnable implements Runnable {
    public final CheckoutActivity activity;

    public CheckoutFinishRunnable(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
