/*
 * Wraps a caller's click action for a CenterDialog's confirming button so the dialog closes once
 * the action has run.
 */
package app.client.core.ui.view.dialog;

import android.view.View;

import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

public class PositiveClickListener implements View.OnClickListener {
    public final CenterDialog dialog;
    public final View.OnClickListener listener;

    public PositiveClickListener(CenterDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    /**
     * Runs the caller's action, then closes the dialog.
     */
    @Override
    public void onClick(View v) {
        // The action runs while the dialog is still showing; an exception here skips the dismiss.
        listener.onClick(v);
        dialog.dialog.dismiss();
    }
}
