package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.WorkBenchActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkBenchActivity_ViewBinding;

/**
 * Forwards the click on R.id.tv_work_summary to WorkBenchActivity.onClick, which tells the views
 * apart by id.
 */
public class WorkBenchWorkSummaryClickListener extends DebouncingOnClickListener {
    public final WorkBenchActivity activity;

    public WorkBenchWorkSummaryClickListener(WorkBenchActivity_ViewBinding binding, WorkBenchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
