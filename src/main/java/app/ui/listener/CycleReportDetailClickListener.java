/*
 * Forwards clicks on CycleReportDetailActivity's bound views to its onClick with the view that
 * fired. The ButterKnife debouncing base makes a burst of taps count as one call.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity_ViewBinding;

public class CycleReportDetailClickListener extends DebouncingOnClickListener {
    public final CycleReportDetailActivity activity;

    public CycleReportDetailClickListener(CycleReportDetailActivity_ViewBinding target, CycleReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
