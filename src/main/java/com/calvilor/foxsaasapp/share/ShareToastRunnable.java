package com.calvilor.foxsaasapp.share;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows a share outcome as a toast on the main thread.
 */
public class ShareToastRunnable implements Runnable {
    public final Activity activity;
    public final String msg;

    public ShareToastRunnable(Activity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
