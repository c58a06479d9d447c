/*
 * Click listener for the floating add button of the opportunity detail screen. The debouncing base
 * drops rapid repeat taps, and each accepted tap is routed to the activity's general onClick.
 */
package app.saas.core.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity_ViewBinding;

/**
 * Forwards the click on R.id.fab_add_btn to SalesOpportunityDetailActivity.onClick, which tells
 * the views apart by id.
 */
public class SalesOpportunityAddListener extends DebouncingOnClickListener {
    public final SalesOpportunityDetailActivity activity;

    public SalesOpportunityAddListener(SalesOpportunityDetailActivity_ViewBinding binding, SalesOpportunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is handed over unchanged so the activity's id check selects the add action.
        activity.onClick(view);
    }
}
