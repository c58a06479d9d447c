/*
 * Runnable that switches the camera activity's window to fullscreen by setting FLAG_FULLSCREEN.
 * Window changes like this must run on the UI thread, for example when posted to a handler or a
 * view.
 */
package app.ui.listener;

import android.view.WindowManager;

import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;

public class ScanWindowFlagRunnable implements Runnable {
    public final SmartCameraActivity activity;

    public ScanWindowFlagRunnable(SmartCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
