/*
 * Handles the result of a runtime permission request for the contacts screen. On grant it builds a
 * URI intent from the stored phone number and starts it from the fragment; on denial it always
 * shows a toast and can also show an alert.
 */
package app.ui.listener2;

import app.util.AppUtils;
import android.content.Intent;
import android.net.Uri;

import com.calvilor.foxsaasapp.ui.fragment.CustomerContactsFragment;

public class CallPhonePermissionListener implements com.andsync.xpermission.XPermissionUtils.OnPermissionListener {
  public final CustomerContactsFragment fragment;
  /**
   * Captured at construction, so each permission request carries the number it was made for.
   */
  public final String phoneNumber;

  public CallPhonePermissionListener(CustomerContactsFragment fragment, String phoneNumber) {
    this.fragment = fragment;
    this.phoneNumber = phoneNumber;
  }

  // Starts the intent for the phone number.
  @Override
  public void onPermissionGranted() {
    Intent intent = new Intent();
    intent.setAction("");
    StringBuilder uri = new StringBuilder("");
    uri.append(this.phoneNumber);
    intent.setData(Uri.parse(uri.toString()));
    this.fragment.startActivity(intent);
  }

  // Shows a message and, when the flag is set, a dialog as well.
  @Override
  public void onPermissionDenied(String[] permissions, boolean showDialog) {
    String message = "";
    AppUtils.showToast(message);
    // showDialog is supplied by the permission library; only the alert needs the fragment's
    // mContext, the toast does not.
    if (showDialog) {
      AppUtils.showAlert(this.fragment.mContext, message);
    }

  }
}
