/*
 * Forwards each debounced click on the work summary detail screen to the activity's onClick, so
 * rapid repeat taps are filtered out first.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WorkSummaryButtonListener extends DebouncingOnClickListener {
    public final WorkSummaryDetailActivity activity;

    public WorkSummaryButtonListener(WorkSummaryDetailActivity_ViewBinding binder, WorkSummaryDetailActivity target) {
        activity = target;
    }

    /**
     * Called by the debouncing base class in place of onClick; the tapped view is passed on
     * unchanged.
     */
    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
