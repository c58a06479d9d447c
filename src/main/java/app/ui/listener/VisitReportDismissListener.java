package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;

/**
 * Dismisses the visit report activity's mQuickPop popup on tap; the popup is looked up at click
 * time and must already exist.
 */
public class VisitReportDismissListener implements View.OnClickListener {
    public final VisitReportDetailActivity activity;

    public VisitReportDismissListener(VisitReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mQuickPop.dismiss();
    }
}
