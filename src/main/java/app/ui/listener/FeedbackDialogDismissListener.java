/*
 * Closes the feedback activity's dialog when the bound view is clicked, so the dialog field must
 * already be set before any click arrives.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

public class FeedbackDialogDismissListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackDialogDismissListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.dialog.dismiss();
    }
}
