package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.ContactsScoreActivity;

/**
 * The title bar's cancel text: leaves the scoring screen without saving.
 */
public class FinishClickListener implements View.OnClickListener {
    public final ContactsScoreActivity activity;

    public FinishClickListener(ContactsScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
