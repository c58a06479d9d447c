package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity_ViewBinding;

/**
 * Forwards every click to the activity's onClick. The binding argument is not kept.
 */
public class VisitReportClickListener extends DebouncingOnClickListener {
    public final VisitReportDetailActivity activity;
    public VisitReportClickListener(VisitReportDetailActivity_ViewBinding visitReportDetailActivity_viewBinding, VisitReportDetailActivity visitReportDetailActivity) {
        this.activity = visitReportDetailActivity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
