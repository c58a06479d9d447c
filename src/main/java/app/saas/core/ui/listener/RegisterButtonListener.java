/*
 * Click listener for the register button. Rapid repeat taps are filtered by the debouncing base,
 * and each accepted tap goes to the activity's shared onViewClicked.
 */
package app.saas.core.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.RegisterActivity;
import com.calvilor.foxsaasapp.ui.activity.RegisterActivity_ViewBinding;

/**
 * Forwards the click on R.id.btn_register to RegisterActivity.onViewClicked.
 */
public class RegisterButtonListener extends DebouncingOnClickListener {
    public final RegisterActivity activity;

    public RegisterButtonListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passing the view lets the shared handler pick the register action by the view's id.
        activity.onViewClicked(view);
    }
}
