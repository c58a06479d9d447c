/*
 * Click handler for one row of the customer contacts list. The phone number is captured when the
 * row's listener is created, and a click passes it to the fragment's callPhone.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.CustomerContactsFragment;

public class CustomerPhoneClickListener implements View.OnClickListener {
  public final CustomerContactsFragment.CustomerContactsAdapter owner;
  public final String phoneNumber;

  public CustomerPhoneClickListener(CustomerContactsFragment.CustomerContactsAdapter owner, String phoneNumber) {
    this.owner = owner;
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void onClick(View view) {
    this.owner.fragment.callPhone(this.phoneNumber);
  }
}
