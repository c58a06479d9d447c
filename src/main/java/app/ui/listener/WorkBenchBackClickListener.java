package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.WorkBenchActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkBenchActivity_ViewBinding;

/**
 * Forwards the click on R.id.iv_title_bar_back to WorkBenchActivity.onClick, which tells the views
 * apart by id.
 */
public class WorkBenchBackClickListener extends DebouncingOnClickListener {
    public final WorkBenchActivity activity;

    public WorkBenchBackClickListener(WorkBenchActivity_ViewBinding binding, WorkBenchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
