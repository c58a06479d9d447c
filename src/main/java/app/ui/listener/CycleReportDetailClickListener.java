package app.ui.listener;

import android.view.View;

import b.a.b_2;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity_ViewBinding;

/**
 * Forwards clicks to CycleReportDetailActivity.onClick. The binding target passed in is not used.
 */
public class CycleReportDetailClickListener extends b_2 {
    public final CycleReportDetailActivity activity;

    public CycleReportDetailClickListener(CycleReportDetailActivity_ViewBinding target, CycleReportDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
