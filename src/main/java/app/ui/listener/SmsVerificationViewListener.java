/*
 * Forwards each debounced click on the SMS verification screen to the activity's onViewClicked, so
 * rapid repeat taps are filtered out before that handler runs.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.SmsVerificationActivity;
import com.calvilor.foxsaasapp.ui.activity.SmsVerificationActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class SmsVerificationViewListener extends DebouncingOnClickListener {
    public final SmsVerificationActivity activity;

    public SmsVerificationViewListener(SmsVerificationActivity_ViewBinding binder, SmsVerificationActivity target) {
        activity = target;
    }

    /**
     * The tapped view is passed on unchanged.
     */
    @Override public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
