/*
 * Forwards debounced clicks from views bound on the forgot-password screen to the activity's
 * onViewClicked, handing over the clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity;
import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity_ViewBinding;

public class ForgetPasswordViewClickForwarder extends butterknife.internal.DebouncingOnClickListener {
    private final ForgetPasswordActivity activity;

    public ForgetPasswordViewClickForwarder(ForgetPasswordActivity_ViewBinding target, ForgetPasswordActivity forgetPasswordActivity) {
        activity = forgetPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base calls this only after its check passes, so a quick double tap
        // reaches the activity once.
        activity.onViewClicked(view);
    }
}
