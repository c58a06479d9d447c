/*
 * Debounced click on the contact-detail header's edit control. It is forwarded to the header
 * holder's editorContacts rather than to the activity, so the holder decides how editing starts.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity$HeaderHolder_ViewBinding;

public class ContactsHeaderEditClick extends DebouncingOnClickListener {
  public final ContactsDetailActivity.HeaderHolder holder;

  public ContactsHeaderEditClick(ContactsDetailActivity$HeaderHolder_ViewBinding binding, ContactsDetailActivity.HeaderHolder holder) {
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.editorContacts();
  }
}
