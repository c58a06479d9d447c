/*
 * Toast runnable that SetCustomerTagResultObserver posts through runOnUiThread for a MODIFY
 * result; it shows the stored text with AppUtils.showToast.
 */
package app.presenter;

import app.util.AppUtils;

public class CustomerDetailModifyTagToastRunnable implements Runnable {
    public final String tips;

    public CustomerDetailModifyTagToastRunnable(SetCustomerTagResultObserver setCustomerTagResultObserver, String text) {
        this.tips = text;
    }

    @Override
    public void run() {
        AppUtils.showToast(tips);
    }
}
