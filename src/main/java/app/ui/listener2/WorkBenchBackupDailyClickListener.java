/*
 * Clicks first go through Butter Knife's debouncing base class, which blocks further clicks until
 * a later main-thread pass re-enables them, then reach the fragment.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup_ViewBinding;

/**
 * Routes clicks to WorkBenchFragment_backup.onClick. The binding argument is not kept.
 */
public class WorkBenchBackupDailyClickListener extends DebouncingOnClickListener {

  public final WorkBenchFragment_backup fragment;

  public WorkBenchBackupDailyClickListener(WorkBenchFragment_backup_ViewBinding target, WorkBenchFragment_backup fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The view is passed on so the fragment's single onClick can tell sources apart by id.
    fragment.onClick(view);
  }
}
