package app.main.core.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity_ViewBinding;

/**
 * Forwards the click on R.id.add_reports_rlCarbonCopy to AddReportsActivity.onClick, which tells
 * the views apart by id.
 */
public class AddReportsCarbonCopyClickListener extends DebouncingOnClickListener {
    public final AddReportsActivity activity;

    public AddReportsCarbonCopyClickListener(AddReportsActivity_ViewBinding binding, AddReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
