/*
 * A subscriber for the contact editor's save request; DialogSubscriber gets the host activity and
 * message, and only onNext is overridden, so a successful result alone closes the editor here.
 */
package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;

import app.network.rx.DialogSubscriber;

/**
 * Closes the contact editor with RESULT_OK once the edited contact has been saved.
 */
public class RemarkSaveObserver extends DialogSubscriber<String> {
    public final ContactsEditorActivity activity;

    public RemarkSaveObserver(ContactsEditorActivity contactsEditorActivity, Activity hostActivity, String message) {
        super(hostActivity, message);
        this.activity = contactsEditorActivity;
    }

    @Override
    public void onNext(String result) {
        // The result must be set before finish() for the calling screen to receive RESULT_OK in
        // onActivityResult.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
