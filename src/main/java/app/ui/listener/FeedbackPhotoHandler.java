/*
 * Receives the path posted by the compression thread and passes it to the activity's photoPath,
 * but only for the message code that thread uses; any other code is ignored.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

public class FeedbackPhotoHandler extends Handler {
  public final FeedbackActivity activity;

  public FeedbackPhotoHandler(FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    if (msg.what == -1431655766) {
      activity.photoPath(msg.obj.toString());
    }
  }
}
