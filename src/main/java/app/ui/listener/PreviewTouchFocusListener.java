/*
 * Triggers a one-off autofocus on touch while the preview is running and a camera exists. Because
 * no callback is passed, this focus does not schedule the timed loop, and returning false lets
 * other touch handling continue.
 */
package app.ui.listener;

import android.view.MotionEvent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.PreviewActivity;

public class PreviewTouchFocusListener implements View.OnTouchListener {
  public final PreviewActivity activity;

  public PreviewTouchFocusListener(PreviewActivity deviceLoginActivity) {
    this.activity = deviceLoginActivity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    //点下再自动对焦
    if (!this.activity.isStopped) {
      if (PreviewActivity.getCamera(activity) != null) {
        PreviewActivity.getCamera(activity).autoFocus(null);
      }
    }
    return false;
  }
}
