package app.client.core.ui.view.dialog;

import android.view.View;

import com.calvilor.foxsaasapp.ui.view.dialog.CenterDialog;

public class DismissClickListener implements View.OnClickListener {
    public final CenterDialog dialog;

    public DismissClickListener(CenterDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * The default button of a dialog given no buttons only closes it.
     */
    @Override
    public void onClick(View v) {
        dialog.dialog.dismiss();
    }
}
