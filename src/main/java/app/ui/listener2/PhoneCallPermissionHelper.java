/*
 * Places a phone call from the contacts fragment only once the call permission is held. When the
 * permission is missing, the call is parked in the static pendingAction and the permission is
 * requested with code 3. The fragment must forward its permission result to
 * onRequestPermissionsResult, which runs the parked call on grant, or shows a never-ask or denied
 * message, and then clears pendingAction. Only one call can wait at a time, because a new request
 * replaces the parked one.
 */
package app.ui.listener2;

import android.Manifest;
import android.content.Context;

import com.calvilor.foxsaasapp.ui.fragment.ContactsFragment;

import java.lang.ref.WeakReference;

public final class PhoneCallPermissionHelper {
  public static final String[] CALL_PHONE_PERMISSIONS = new String[] {Manifest.permission.CALL_PHONE};
  // Call kept until the permission result arrives
  public static permissions.dispatcher.GrantableRequest pendingAction;

  public static void callPhoneWithPermission(ContactsFragment fragment, String phone) {
    Context context = fragment.getActivity();
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, CALL_PHONE_PERMISSIONS)) {
      fragment.callPhone(phone);
    } else {
      pendingAction = new CallPhonePendingAction(fragment, phone);
      fragment.requestPermissions(CALL_PHONE_PERMISSIONS, 3);
    }
  }

  /**
   * Results with any code other than 3 are ignored and leave pendingAction in place.
   */
  public static void onRequestPermissionsResult(ContactsFragment fragment, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case 3:
        if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
          if (pendingAction != null) {
            pendingAction.grant();
          }
        } else {
          // When no rationale should be shown after a denial, the user has chosen not to be asked
          // again, so the never-ask message is shown instead of the denied one.
          if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, CALL_PHONE_PERMISSIONS)) {
            fragment.showNeverAskForCallPhone();
          } else {
            fragment.showDeniedForCallPhone();
          }
        }
        pendingAction = null;
        return;
    }
  }

  /**
   * Holds the fragment weakly so a waiting call does not keep it alive; if the fragment has been
   * collected, grant does nothing.
   */
  private static final class CallPhonePendingAction implements permissions.dispatcher.GrantableRequest {
    public final WeakReference<ContactsFragment> fragmentRef;
    public final String phone;

    public CallPhonePendingAction(ContactsFragment fragment, String phone) {
      this.fragmentRef = new WeakReference<>(fragment);
      this.phone = phone;
    }

    @Override
    public void grant() {
      ContactsFragment fragment = fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.callPhone(phone);
    }
  }
}
