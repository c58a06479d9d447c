package app.ui.listener2;

import android.content.Intent;
import android.net.Uri;

import com.calvilor.foxsaasapp.ui.fragment.CustomerContactsFragment;

public class CallPhonePermissionListener implements c.c.a.a_2.a_3 {
  public final CustomerContactsFragment fragment;
  public final String phoneNumber;

  public CallPhonePermissionListener(CustomerContactsFragment fragment, String phoneNumber) {
    this.fragment = fragment;
    this.phoneNumber = phoneNumber;
  }

  // Starts the intent for the phone number.
  @Override
  public void a() {
    Intent intent = new Intent();
    intent.setAction("");
    StringBuilder uri = c.b.a.a.a_2.a("");
    uri.append(this.phoneNumber);
    intent.setData(Uri.parse(uri.toString()));
    this.fragment.startActivity(intent);
  }

  // Shows a message and, when the flag is set, a dialog as well.
  @Override
  public void a(String[] permissions, boolean showDialog) {
    String message = "";
    c.a.a.b.a_2.l(message);
    if (showDialog) {
      c.a.a.b.a_2.c(this.fragment.mContext, message);
    }

  }
}
