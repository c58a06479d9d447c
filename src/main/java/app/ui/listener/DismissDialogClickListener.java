/*
 * Click handler that dismisses the given popup. The activity argument is accepted but not kept, so
 * the handler depends only on the popup.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;

import app.ui.popup.ConfigurablePopup;

public class DismissDialogClickListener implements View.OnClickListener {
    public final ConfigurablePopup dialog;

    public DismissDialogClickListener(JoinMemberActivity activity, ConfigurablePopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
