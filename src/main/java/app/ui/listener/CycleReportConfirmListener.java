/*
 * Confirm action of the delete popup on CycleReportDetailActivity. It asks the presenter to delete
 * the report identified by mReportId, and only then dismisses mQuickPop.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;

public class CycleReportConfirmListener implements View.OnClickListener {
    public final CycleReportDetailActivity activity;

    public CycleReportConfirmListener(CycleReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mPresenter.deleteReport(activity.mReportId);
        activity.mQuickPop.dismiss();
    }
}
