/*
 * Triggers MeSetPasswordActivity.onViewClicked once butterknife's debouncing lets the click
 * through. The call takes no arguments and drops the view, so that activity method receives
 * nothing that identifies which view fired.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.MeSetPasswordActivity;
import com.calvilor.foxsaasapp.ui.activity.MeSetPasswordActivity_ViewBinding;

/**
 * Forwards the click on R.id.tv_forget_password to MeSetPasswordActivity.onViewClicked.
 */
public class ForgetPasswordClickListener extends DebouncingOnClickListener {
    public final MeSetPasswordActivity activity;

    public ForgetPasswordClickListener(MeSetPasswordActivity_ViewBinding binding, MeSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
