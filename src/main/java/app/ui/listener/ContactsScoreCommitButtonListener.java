/*
 * Debounced listener whose click runs the contacts-score screen's commit, ignoring which view was
 * tapped; the base class drops a second click that arrives before the first has been handled.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.ContactsScoreActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsScoreActivity_ViewBinding;

public class ContactsScoreCommitButtonListener extends DebouncingOnClickListener {
    public final ContactsScoreActivity activity;

    /**
     * The binding argument is ignored.
     */
    public ContactsScoreCommitButtonListener(ContactsScoreActivity_ViewBinding contactsScoreActivity_viewBinding, ContactsScoreActivity contactsScoreActivity) {
        this.activity = contactsScoreActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.commit();
    }
}
