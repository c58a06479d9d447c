/*
 * Handles one debounced click on the sales-opportunity list. DebouncingOnClickListener filters
 * repeat taps, then doClick hands the view to SalesOpportunityFragment.onClick.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SalesOpportunityFilterClickListener extends DebouncingOnClickListener {
    public final SalesOpportunityFragment fragment;

    public SalesOpportunityFilterClickListener(SalesOpportunityFragment_ViewBinding salesOpportunityFragment_ViewBinding, SalesOpportunityFragment salesOpportunityFragment) {
        this.fragment = salesOpportunityFragment;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded unchanged, so the fragment can tell which control was clicked.
        this.fragment.onClick(view);
    }
}
