/*
 * Wraps a ContactsEditorActivity so it can be given to MemoPicker as its OnMemoSelectedListener;
 * the only state is the final activity reference.
 */
package app.ui.listener;

import app.ui.popup2.MemoPicker;

import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;

public class ContactsEditorListener implements MemoPicker.OnMemoSelectedListener {
    public final ContactsEditorActivity activity;

    public ContactsEditorListener(ContactsEditorActivity activity) {
        this.activity = activity;
    }
}
