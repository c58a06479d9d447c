/*
 * Starts a call to one contact's number on click by handing the adapter's fragment and the number
 * to PhoneCallPermissionHelper, which checks the call permission first.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.ContactsFragment;

public class ContactsCallListener implements View.OnClickListener {
  public final ContactsFragment.ContactsAdapter holder;
  public final String phone;

  public ContactsCallListener(ContactsFragment.ContactsAdapter holder, String phone) {
    this.holder = holder;
    this.phone = phone;
  }

  @Override
  public void onClick(View v) {
    PhoneCallPermissionHelper.callPhoneWithPermission(holder.fragment, phone);
  }
}
