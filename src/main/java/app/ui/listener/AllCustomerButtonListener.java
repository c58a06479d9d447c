/*
 * Forwards each debounced click from the customer detail screen to the activity's onClick, so
 * rapid repeat taps are filtered by the base class before the activity sees them.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AllCustomerButtonListener extends DebouncingOnClickListener {
    public final AllCustomerDetailActivity activity;

    public AllCustomerButtonListener(AllCustomerDetailActivity_ViewBinding binder, AllCustomerDetailActivity target) {
        activity = target;
    }

    /**
     * Called by the debouncing base class in place of onClick; the tapped view is passed on
     * unchanged.
     */
    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
