package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.VisitReportDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportDetailFragment_ViewBinding;

/**
 * Forwards the click on R.id.report_detail_tvReview to VisitReportDetailFragment.onClick, which
 * tells the views apart by id.
 */
public class ReviewClickListener extends DebouncingOnClickListener {
    public final VisitReportDetailFragment fragment;

    public ReviewClickListener(VisitReportDetailFragment_ViewBinding binding, VisitReportDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
