/*
 * Forwards a debounced click, with the tapped view, to ForgetPasswordActivity.onViewClicked. That
 * single activity method then handles every control routed to it, going by the view it gets.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity;
import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity_ViewBinding;

public class ForgetPasswordSubmitClickListener extends DebouncingOnClickListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordSubmitClickListener(ForgetPasswordActivity_ViewBinding forgetPasswordActivity_viewBinding, ForgetPasswordActivity forgetPasswordActivity2) {
        this.activity = forgetPasswordActivity2;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
