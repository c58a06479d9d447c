/*
 * Passes debounced clicks from LoginActivity's bound views to its onViewClicked with the tapped
 * view. ButterKnife's debouncer drops a second tap that follows the first too closely.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity_ViewBinding;

public class LoginBindingClickListener extends DebouncingOnClickListener {
    public final LoginActivity activity;

    public LoginBindingClickListener(LoginActivity_ViewBinding target, LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
