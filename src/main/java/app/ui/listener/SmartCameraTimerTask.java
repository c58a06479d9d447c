/*
 * TimerTask that posts empty message 0 to the activity's handler on each run. Scheduled work
 * therefore reaches the handler's thread instead of running on the timer thread.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;

import java.util.TimerTask;

public class SmartCameraTimerTask extends TimerTask {
    public final SmartCameraActivity activity;

    public SmartCameraTimerTask(SmartCameraActivity smartCameraActivity) {
        this.activity = smartCameraActivity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        activity.handler.sendEmptyMessage(0);
    }
}
