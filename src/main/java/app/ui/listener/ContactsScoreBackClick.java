/*
 * Closes the contacts score result screen when its back control is tapped.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.ContactsScoreResultActivity;

public class ContactsScoreBackClick implements View.OnClickListener {
    private final ContactsScoreResultActivity activity;

    public ContactsScoreBackClick(ContactsScoreResultActivity contactsScoreResultActivity) {
        activity = contactsScoreResultActivity;
    }

    @Override
    public void onClick(View view) {
        // Only ends the activity; no result is set here.
        activity.finish();
    }
}
