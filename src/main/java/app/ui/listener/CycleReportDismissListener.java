/*
 * Cancel action of the popup on CycleReportDetailActivity: it only dismisses mQuickPop and leaves
 * the report untouched.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;

public class CycleReportDismissListener implements View.OnClickListener {
    public final CycleReportDetailActivity activity;

    public CycleReportDismissListener(CycleReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mQuickPop.dismiss();
    }
}
