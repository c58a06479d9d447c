/*
 * Starts a call to the number captured for one contact row by passing the adapter's fragment and
 * that number to CallPhonePermissionHelper.callPhoneWithPermission.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.LinkmanFragment;

public class LinkmanPhoneClickListener implements View.OnClickListener {
  public final LinkmanFragment.ContactsAdapter owner;
  /**
   * Number fixed when the row's listener is created.
   */
  public final String phone;

  public LinkmanPhoneClickListener(LinkmanFragment.ContactsAdapter owner, String phone) {
    this.owner = owner;
    this.phone = phone;
  }

  @Override public void onClick(View v) {
    CallPhonePermissionHelper.callPhoneWithPermission(owner.fragment, phone);
  }
}
