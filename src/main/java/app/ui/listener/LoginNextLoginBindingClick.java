/*
 * Forwards a debounced click on the login screen to LoginNextActivity.onViewClicked and passes on
 * the clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity_ViewBinding;

public class LoginNextLoginBindingClick extends butterknife.internal.DebouncingOnClickListener {
    public final LoginNextActivity activity;

    public LoginNextLoginBindingClick(LoginNextActivity_ViewBinding binding, LoginNextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // LoginNextVerificationCodeBindingClick makes this same call, so onViewClicked must tell
        // the two clicks apart by the view it gets.
        activity.onViewClicked(view);
    }
}
