/*
 * Restarts camera focusing when the delayed message 100 arrives, unless the activity is stopped.
 * That stopped check is what ends the repeating two-second focus cycle; other codes are ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.calvilor.foxsaasapp.ui.activity.PreviewActivity;

public class PreviewFocusHandler extends Handler {
  public final PreviewActivity activity;

  public PreviewFocusHandler(PreviewActivity deviceLoginActivity) {
    this.activity = deviceLoginActivity;
  }
  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 100:
        if (!this.activity.isStopped) {
          PreviewActivity.startFocus(activity);
        }
        break;
    }
  }
}
