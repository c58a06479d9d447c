/*
 * Shows a fixed message as a toast when run. OperateTypeSubscriber posts it to the UI thread, and
 * the subscriber argument is not stored.
 */
package app.presenter;

import app.util.AppUtils;

public class MessageToastRunnable implements Runnable {
    public final String message;

    public MessageToastRunnable(OperateTypeSubscriber operateTypeSubscriber, String message) {
        this.message = message;
    }

    @Override
    public void run() {
        AppUtils.showToast(message);
    }
}
