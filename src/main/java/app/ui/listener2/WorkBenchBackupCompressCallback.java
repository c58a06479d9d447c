/*
 * Continues the image flow of the backup work bench after compression: a compressed file's
 * absolute path goes to the fragment's recognize step, while a failure closes the loading dialog,
 * shows a toast and logs the error.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup;

import app.util.AppUtils;

import java.io.File;

import app.util.Logger;

import top.zibin.luban.OnCompressListener;

public class WorkBenchBackupCompressCallback implements OnCompressListener {
  public final WorkBenchFragment_backup fragment;

  public WorkBenchBackupCompressCallback(WorkBenchFragment_backup fragment) {
    this.fragment = fragment;
  }

  @Override public void onSuccess(File file) {
    fragment.recognize(file.getAbsolutePath());
  }

  @Override public void onError(Throwable e) {
    // The loading dialog is closed first so the screen is usable again before the toast appears.
    fragment.mLoadingDialog.dialog.dismiss();
    AppUtils.showToast("图片压缩失败");
    Logger.log("图片压缩失败 >>> " + e.toString());
  }

  /**
   * No action is taken when compression begins.
   */
  @Override public void onStart() {
  }
}
