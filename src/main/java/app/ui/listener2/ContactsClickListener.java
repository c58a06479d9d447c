/*
 * Sends each debounced click from the contacts view binding to the fragment's onClick, which
 * decides what the clicked view does.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.ContactsFragment;
import com.calvilor.foxsaasapp.ui.fragment.ContactsFragment_ViewBinding;

public class ContactsClickListener extends DebouncingOnClickListener {
  public final ContactsFragment fragment;

  public ContactsClickListener(ContactsFragment_ViewBinding contactsFragment_vb,
      ContactsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Only clicks the base class lets through reach here.
   */
  @Override
  public void doClick(View p0) {
    fragment.onClick(p0);
  }
}
