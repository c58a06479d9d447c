/*
 * Routes debounced clicks on the cycle report detail screen to the activity's onClick, so all
 * click handling stays in CycleReportDetailActivity.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity_ViewBinding;

public class CycleReportClickListener extends DebouncingOnClickListener {
    public final CycleReportDetailActivity activity;

    /**
     * The binding object is ignored; only the activity is kept.
     */
    public CycleReportClickListener(CycleReportDetailActivity_ViewBinding cycleReportDetailActivity_viewBinding, CycleReportDetailActivity cycleReportDetailActivity) {
        this.activity = cycleReportDetailActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
