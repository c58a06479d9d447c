package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.VisitReportDetailFragment;

/**
 * Confirm button of the review dialog: sends the review of the shown visit report.
 */
public class ReviewConfirmListener implements View.OnClickListener {
    public final VisitReportDetailFragment fragment;

    public ReviewConfirmListener(VisitReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mActivity.reviewVisitReport();
    }
}
