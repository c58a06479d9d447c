/*
 * Forwards a debounced click to SalesOpportunityDetailActivity.onClick, the same method the back
 * listener calls, so that method has to tell the views apart.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity_ViewBinding;

/**
 * Holds only the activity; the view binding given to the constructor is dropped.
 */
public class SalesOpportunityDetailTransferClickListener extends DebouncingOnClickListener {
    public final SalesOpportunityDetailActivity activity;

    public SalesOpportunityDetailTransferClickListener(SalesOpportunityDetailActivity_ViewBinding binding, SalesOpportunityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
