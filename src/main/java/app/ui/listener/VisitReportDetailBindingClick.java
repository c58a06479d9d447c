package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity_ViewBinding;

/**
 * Forwards a debounced ButterKnife click to VisitReportDetailActivity.onClick along with the
 * tapped view, so the activity can choose the action for each control.
 */
public class VisitReportDetailBindingClick extends butterknife.internal.DebouncingOnClickListener {
    public final VisitReportDetailActivity activity;

    public VisitReportDetailBindingClick(VisitReportDetailActivity_ViewBinding binding, VisitReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
