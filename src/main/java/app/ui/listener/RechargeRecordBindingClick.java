package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.RechargeRecordActivity;
import com.calvilor.foxsaasapp.ui.activity.RechargeRecordActivity_ViewBinding;

/**
 * Forwards a bound click to the recharge-record screen.
 */
public class RechargeRecordBindingClick extends b.a.b_2 {
    public final RechargeRecordActivity activity;

    public RechargeRecordBindingClick(RechargeRecordActivity_ViewBinding binding, RechargeRecordActivity activity) {
        this.activity = activity;
    }

    /**
     * The view is dropped because onClick() takes no argument.
     */
    @Override
    public void a(View view) {
        activity.onClick();
    }
}
