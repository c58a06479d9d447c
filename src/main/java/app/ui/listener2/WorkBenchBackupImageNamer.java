/*
 * Names every compressed image card.jpg regardless of the key it was given.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup;

import top.zibin.luban.OnRenameListener;

public class WorkBenchBackupImageNamer implements OnRenameListener {
  public WorkBenchBackupImageNamer(WorkBenchFragment_backup fragment) {
  }

  @Override
  public String rename(String fileKey) {
    // All outputs therefore share one file name.
    return "card.jpg";
  }
}
