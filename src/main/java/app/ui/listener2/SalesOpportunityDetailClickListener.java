/*
 * Forwards clicks on a bound view of the sales opportunity detail screen to the fragment's
 * onClick, after ButterKnife's debouncing base class has filtered out rapid repeat clicks.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityDetailFragment_ViewBinding;

public class SalesOpportunityDetailClickListener extends DebouncingOnClickListener {
    /**
     * Fragment that receives each forwarded click; set once in the constructor.
     */
    public final SalesOpportunityDetailFragment fragment;

    public SalesOpportunityDetailClickListener(SalesOpportunityDetailFragment_ViewBinding target, SalesOpportunityDetailFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View p0) {
        this.fragment.onClick(p0);
    }
}
