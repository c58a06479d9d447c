/*
 * Debounced listener that opens the memo choice on the contacts editor; unlike most listeners here
 * it ignores which view was clicked and calls a method that takes no arguments.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity_ViewBinding;

/**
 * Forwards the click on R.id.et_memo_info to ContactsEditorActivity.choseMemoInfo.
 */
public class ContactsEditorClickListener extends DebouncingOnClickListener {
    public final ContactsEditorActivity activity;

    /**
     * The binding argument is not kept.
     */
    public ContactsEditorClickListener(ContactsEditorActivity_ViewBinding binding, ContactsEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.choseMemoInfo();
    }
}
