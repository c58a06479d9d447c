/*
 * Compresses a picked feedback image on a worker thread. If a file results, it adds the file to
 * the activity's list and posts the file's absolute path to the activity's handler, which passes
 * it on to photoPath.
 */
package app.ui.listener;

import android.os.Message;

import app.util.AppUtils;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

import java.io.File;
import java.io.IOException;

public class FeedbackCompressThread extends Thread {
  public final FeedbackActivity activity;
  public final String path;

  public FeedbackCompressThread(FeedbackActivity activity, String path) {
    this.activity = activity;
    this.path = path;
  }

  @Override
  public void run() {
    File file = null;
    try {
      file = AppUtils.compressImage(path);
    } catch (IOException e) {
      // A failed compression only shows a toast; file stays null, so nothing is added to the list
      // and nothing is posted.
      AppUtils.showToast("压缩图片异常");
    }
    if (file != null && file.exists()) {
      activity.fileList.add(file);
      Message message = new Message();
      // This message code has to equal the one FeedbackPhotoHandler checks, or the path is
      // dropped.
      message.what = -1431655766;
      message.obj = file.getAbsolutePath();
      activity.handler.sendMessage(message);
    }
  }
}
