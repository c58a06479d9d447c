/*
 * Forwards debounced clicks from bound views on the recharge screen to onViewClicked, keeping
 * click handling in the activity.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;
import com.calvilor.foxsaasapp.ui.activity.RechargeActivity_ViewBinding;

public class RechargeViewClickForwarder extends butterknife.internal.DebouncingOnClickListener {
    private final RechargeActivity activity;

    public RechargeViewClickForwarder(RechargeActivity_ViewBinding target, RechargeActivity rechargeActivity) {
        activity = rechargeActivity;
    }

    @Override
    public void doClick(View view) {
        // Only reached after the debounce check, so a burst of taps becomes a single call.
        activity.onViewClicked(view);
    }
}
