/*
 * A dialog button listener that calls saveToContact on the activity.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;

/**
 * Confirms saving the selected contacts to the address book.
 */
public class SaveContactConfirmListener implements DialogInterface.OnClickListener {
    public final ContactsActivity activity;

    public SaveContactConfirmListener(ContactsActivity activity) {
        this.activity = activity;
    }

    /**
     * The which argument is ignored, so whichever button this listener is attached to starts the
     * save.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.saveToContact();
    }
}
