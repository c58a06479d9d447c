package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup;

import c.a.a.b.a_2;

import java.io.File;

import app.util.Logger;

import h.a.a.i;

public class WorkBenchBackupCompressCallback implements i {
  public final WorkBenchFragment_backup fragment;

  public WorkBenchBackupCompressCallback(WorkBenchFragment_backup fragment) {
    this.fragment = fragment;
  }

  /**
   * The loading dialog stays open on success; only the error path below dismisses it.
   */
  @Override public void a(File file) {
    fragment.recognize(file.getAbsolutePath());
  }

  @Override public void onError(Throwable e) {
    fragment.mLoadingDialog.dialog.dismiss();
    a_2.l("图片压缩失败");
    Logger.log("图片压缩失败 >>> " + e.toString());
  }

  @Override public void a() {
  }
}
