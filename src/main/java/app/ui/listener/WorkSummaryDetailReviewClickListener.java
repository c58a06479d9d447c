/*
 * Shares WorkSummaryDetailActivity.onClick with the back button listener, so the view passed along
 * is what lets the activity tell this click apart; taps in quick succession are dropped by the
 * debouncing base.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class WorkSummaryDetailReviewClickListener extends DebouncingOnClickListener {
    public final WorkSummaryDetailActivity activity;

    public WorkSummaryDetailReviewClickListener(WorkSummaryDetailActivity_ViewBinding binding, WorkSummaryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
