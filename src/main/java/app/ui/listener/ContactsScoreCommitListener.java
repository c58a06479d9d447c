/*
 * Click handler that only calls ContactsScoreActivity.commit, so all of the commit button's
 * behaviour lives in the activity.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.ContactsScoreActivity;

public class ContactsScoreCommitListener implements View.OnClickListener {
    public final ContactsScoreActivity activity;

    public ContactsScoreCommitListener(ContactsScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commit();
    }
}
