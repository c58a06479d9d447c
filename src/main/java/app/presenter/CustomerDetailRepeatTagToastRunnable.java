/*
 * Toast runnable that SetCustomerTagResultObserver posts through runOnUiThread for a REPEAT
 * result; it shows the stored text with AppUtils.showToast.
 */
package app.presenter;

import app.util.AppUtils;

public class CustomerDetailRepeatTagToastRunnable implements Runnable {
    public final String tips;

    public CustomerDetailRepeatTagToastRunnable(SetCustomerTagResultObserver setCustomerTagResultObserver, String text) {
        this.tips = text;
    }

    @Override
    public void run() {
        AppUtils.showToast(tips);
    }
}
