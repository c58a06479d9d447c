/*
 * Passes clicks on a bound view of the work summary screen to WorkSummaryFragment.onClick once the
 * debouncing base class has dropped rapid repeats.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkSummaryFragment_ViewBinding;

public class WorkSummaryTapListener extends DebouncingOnClickListener {
    /**
     * Fragment that handles each forwarded click, fixed at construction.
     */
    public final WorkSummaryFragment fragment;

    public WorkSummaryTapListener(WorkSummaryFragment_ViewBinding target, WorkSummaryFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
