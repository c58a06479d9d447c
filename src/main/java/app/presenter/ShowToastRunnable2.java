package app.presenter;

import app.util.AppUtils;

/**
 * Posted with runOnUiThread so the toast shows on the main thread; only the text is kept.
 */
public class ShowToastRunnable2 implements Runnable {
    public final String tips;

    public ShowToastRunnable2(SetCustomerTagResultObserver setCustomerTagResultObserver, String text) {
        this.tips = text;
    }

    @Override
    public void run() {
        AppUtils.showToast(tips);
    }
}
