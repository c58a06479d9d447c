package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup;

import h.a.a.j;

public class WorkBenchBackupImageNamer implements j {
  public WorkBenchBackupImageNamer(WorkBenchFragment_backup fragment) {
  }

  /**
   * fileKey is ignored; the returned name is always "card.jpg".
   */
  @Override
  public String a(String fileKey) {
    return "card.jpg";
  }
}
