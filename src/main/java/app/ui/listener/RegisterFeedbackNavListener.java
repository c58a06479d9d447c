package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

import app.ui.popup.ConfigurablePopup;

/**
 * A menu entry in a ConfigurablePopup built by RegisterMenuClickListener: a tap starts
 * FeedbackActivity through the holder's activity and then dismisses the popup so it does not
 * linger.
 */
public class RegisterFeedbackNavListener implements View.OnClickListener {
    public final RegisterMenuClickListener holder;
    public final ConfigurablePopup dialog;

    public RegisterFeedbackNavListener(RegisterMenuClickListener holder, ConfigurablePopup dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        holder.activity.startActivity(new Intent(holder.activity.getAppActivity(), FeedbackActivity.class));
        dialog.dismiss();
    }
}
