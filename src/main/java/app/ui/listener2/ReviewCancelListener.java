package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.VisitReportDetailFragment;

/**
 * Cancel button of the review dialog. Nothing is sent; the dialog closes itself.
 */
public class ReviewCancelListener implements View.OnClickListener {
    public final VisitReportDetailFragment fragment;

    public ReviewCancelListener(VisitReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
