/*
 * Handles one debounced click on the workbench screen. The base class filters repeat taps before
 * doClick hands the view to WorkBenchFragment_backup.onClick, which decides what the click does.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WorkBenchBackupWeeklyClickListener extends DebouncingOnClickListener {
    public WorkBenchBackupWeeklyClickListener(WorkBenchFragment_backup_ViewBinding binding, WorkBenchFragment_backup fragment) {
        this.fragment = fragment;
    }
    public final WorkBenchFragment_backup fragment;
    @Override
    public void doClick(View view) {
        // The view is forwarded unchanged, so the shared handler can tell which control fired.
        fragment.onClick(view);
    }

}
