/*
 * Sends every click straight to the feedback activity's experience method, whichever view was
 * clicked; the listener holds only that activity reference.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

public class FeedbackExperienceClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackExperienceClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.experience();
    }
}
