/*
 * Click listener for the verification-code view of the register screen. Accepted taps, after the
 * base filters rapid repeats, go to the activity's shared onViewClicked.
 */
package app.saas.core.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.RegisterActivity;
import com.calvilor.foxsaasapp.ui.activity.RegisterActivity_ViewBinding;

/**
 * Forwards the click on R.id.tv_verification_code to RegisterActivity.onViewClicked.
 */
public class RegisterVerificationListener extends DebouncingOnClickListener {
    public final RegisterActivity activity;

    public RegisterVerificationListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The shared handler tells this view from the button and area code by its id.
        activity.onViewClicked(view);
    }
}
