/*
 * Debounced click listener that forwards each accepted click to the contacts selection activity's
 * onViewClicked; the DebouncingOnClickListener base drops taps that arrive before the previous
 * click has been handled.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.SelectContactsActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectContactsActivity_ViewBinding;

public class ContactsClickListener extends DebouncingOnClickListener {
    public final SelectContactsActivity activity;
    public ContactsClickListener(SelectContactsActivity_ViewBinding selectContactsActivity_viewBinding, SelectContactsActivity selectContactsActivity) {
        this.activity = selectContactsActivity;
    }
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
