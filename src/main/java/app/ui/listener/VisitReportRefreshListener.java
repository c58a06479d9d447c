package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;

/**
 * Reloads the visit report by asking the presenter to load mReportId again; the id is read when
 * tapped, so it uses its current value.
 */
public class VisitReportRefreshListener implements View.OnClickListener {
    public final VisitReportDetailActivity activity;

    public VisitReportRefreshListener(VisitReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mPresenter.loadVisitReportDetail(activity.mReportId);
    }
}
