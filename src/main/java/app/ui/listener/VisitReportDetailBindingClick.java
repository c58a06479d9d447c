package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity_ViewBinding;

/**
 * Forwards a bound view's click to the report detail screen.
 */
public class VisitReportDetailBindingClick extends b.a.b_2 {
    public final VisitReportDetailActivity activity;

    public VisitReportDetailBindingClick(VisitReportDetailActivity_ViewBinding binding, VisitReportDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is passed on, so one activity handler can serve several views.
     */
    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
