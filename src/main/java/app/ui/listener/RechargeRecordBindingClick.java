/*
 * Turns a debounced ButterKnife click into RechargeRecordActivity.onClick(); no view is passed, so
 * every bound view triggers the same action.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.RechargeRecordActivity;
import com.calvilor.foxsaasapp.ui.activity.RechargeRecordActivity_ViewBinding;

public class RechargeRecordBindingClick extends butterknife.internal.DebouncingOnClickListener {
    public final RechargeRecordActivity activity;

    public RechargeRecordBindingClick(RechargeRecordActivity_ViewBinding binding, RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
