/*
 * Relays a debounced tap to AddEditSalesOpportunityFragment.onClick, and the fragment's handler
 * decides what happens for that view.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AddEditSalesOpportunityCancelClickListener extends DebouncingOnClickListener {
    public AddEditSalesOpportunityCancelClickListener(AddEditSalesOpportunityFragment_ViewBinding binding, AddEditSalesOpportunityFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Assigned once in the constructor above it, so each listener stays bound to one fragment.
     */
    public final AddEditSalesOpportunityFragment fragment;
    /**
     * Runs only for taps the debouncing base accepts, then passes the view on unchanged.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }

}
