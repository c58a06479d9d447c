package app.ui.listener;

import android.view.View;

import b.a.b_2;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity_ViewBinding;

/**
 * Forwards clicks to LoginActivity.onViewClicked. The binding target argument is not stored.
 */
public class LoginViewClickListener extends b_2 {
    public final LoginActivity activity;

    public LoginViewClickListener(LoginActivity_ViewBinding target, LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onViewClicked(view);
    }
}
