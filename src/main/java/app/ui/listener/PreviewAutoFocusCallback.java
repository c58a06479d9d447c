/*
 * Schedules the next focus attempt. After every autofocus result, success or not, it queues
 * message 100 on the preview activity's handler with a two-second delay; PreviewFocusHandler
 * answers that code by starting focus again.
 */
package app.ui.listener;

import android.hardware.Camera;

import com.calvilor.foxsaasapp.ui.activity.PreviewActivity;

public class PreviewAutoFocusCallback implements Camera.AutoFocusCallback {
  public final PreviewActivity activity;

  public PreviewAutoFocusCallback(PreviewActivity deviceLoginActivity) {
    this.activity = deviceLoginActivity;
  }

  @Override
  public void onAutoFocus(boolean b, Camera camera) {
    if (b) {
      if (camera != null) {
      }
    } else {
      // 对焦失败
      if (null != camera) {
      }
    }
    PreviewActivity.getHandler(activity).sendEmptyMessageDelayed(100, 2000);
  }
}
