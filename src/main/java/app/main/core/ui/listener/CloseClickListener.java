package app.main.core.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.SetPasswordActivity;

/**
 * Closes the set-password screen from the title bar's close icon.
 */
public class CloseClickListener implements View.OnClickListener {
    public final SetPasswordActivity activity;

    public CloseClickListener(SetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
