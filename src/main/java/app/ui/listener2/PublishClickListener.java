/*
 * Uses Butter Knife's debouncing base class, so only a click that gets past it calls the comment
 * fragment's onViewClicked, and no view is passed along.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment_ViewBinding;

/**
 * Forwards the click on R.id.report_comment_publish to VisitReportCommentFragment.onViewClicked.
 */
public class PublishClickListener extends DebouncingOnClickListener {
    public final VisitReportCommentFragment fragment;

    /**
     * The binding argument is not stored; only the fragment is kept.
     */
    public PublishClickListener(VisitReportCommentFragment_ViewBinding binding, VisitReportCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not forwarded, so onViewClicked has no way to tell which view fired.
        fragment.onViewClicked();
    }
}
