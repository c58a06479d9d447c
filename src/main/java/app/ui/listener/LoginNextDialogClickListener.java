/*
 * Opens LoginActivity from a popup button using the activity held by the MoreMenuPopupClick, then
 * dismisses the popup.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.ui.popup.ConfigurablePopup;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity;

public class LoginNextDialogClickListener implements View.OnClickListener {
    public final MoreMenuPopupClick loginNextPage;
    public final ConfigurablePopup dialog;

    public LoginNextDialogClickListener(MoreMenuPopupClick popupClick, ConfigurablePopup popup) {
        this.loginNextPage = popupClick;
        this.dialog = popup;
    }

    @Override
    public void onClick(View view) {
        this.loginNextPage.activity.startActivity(new Intent(this.loginNextPage.activity.getAppActivity(), LoginActivity.class));
        // The popup is closed only after the new screen has been started.
        this.dialog.dismiss();
    }
}
