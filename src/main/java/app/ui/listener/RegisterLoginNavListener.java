package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.LoginActivity;

import app.ui.popup.ConfigurablePopup;

/**
 * A ConfigurablePopup menu entry owned by RegisterMenuClickListener: a tap starts LoginActivity
 * through the holder's activity, then dismisses the popup so it does not linger.
 */
public class RegisterLoginNavListener implements View.OnClickListener {
    public final RegisterMenuClickListener holder;
    public final ConfigurablePopup dialog;

    public RegisterLoginNavListener(RegisterMenuClickListener holder, ConfigurablePopup dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        holder.activity.startActivity(new Intent(holder.activity.getAppActivity(), LoginActivity.class));
        dialog.dismiss();
    }
}
