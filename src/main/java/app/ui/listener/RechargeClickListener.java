/*
 * Forwards each debounced click on the recharge screen to RechargeActivity.onViewClicked.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;
import com.calvilor.foxsaasapp.ui.activity.RechargeActivity_ViewBinding;

public class RechargeClickListener extends DebouncingOnClickListener {
    public final RechargeActivity activity;

    /**
     * The binding argument is not kept; only the activity is.
     */
    public RechargeClickListener(RechargeActivity_ViewBinding rechargeActivity_viewBinding, RechargeActivity rechargeActivity) {
        this.activity = rechargeActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
