package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity;
import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity_ViewBinding;

/**
 * Hands each view given to a straight to ForgetPasswordActivity.onViewClicked; only the activity
 * is kept.
 */
public class ForgetPasswordViewClickForwarder extends b.a.b_2 {
    private final ForgetPasswordActivity activity;

    public ForgetPasswordViewClickForwarder(ForgetPasswordActivity_ViewBinding target, ForgetPasswordActivity forgetPasswordActivity) {
        activity = forgetPasswordActivity;
    }

    @Override
    public void a(View view) {
        activity.onViewClicked(view);
    }
}
