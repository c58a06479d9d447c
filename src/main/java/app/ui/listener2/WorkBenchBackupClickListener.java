/*
 * Passes clicks on the backup work bench screen to that fragment's onClick, after ButterKnife's
 * debouncing base class has filtered out rapid repeat taps.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup_ViewBinding;

public class WorkBenchBackupClickListener extends DebouncingOnClickListener {
  public final WorkBenchFragment_backup fragment;

  /**
   * Only the fragment is stored; the binding argument is not kept.
   */
  public WorkBenchBackupClickListener(WorkBenchFragment_backup_ViewBinding binding,
                                      WorkBenchFragment_backup fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
