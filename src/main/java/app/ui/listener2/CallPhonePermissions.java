/*
 * Gates a phone call on the CALL_PHONE runtime permission for the information screen.
 * callPhoneWithPermission places the call at once when the permission is held; otherwise it parks
 * the number in the static pendingCallback and has the fragment request the permission. The
 * fragment must pass its permission result on to onPermissionsResult. That method runs the parked
 * call on grant, or picks the never-ask or the denied message, and then clears pendingCallback.
 */
package app.ui.listener2;

import android.content.Context;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;

import java.lang.ref.WeakReference;

public final class CallPhonePermissions {
  public static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};
  /**
   * Holds one pending call at a time; a second request made before the result arrives replaces the
   * first.
   */
  public static permissions.dispatcher.GrantableRequest pendingCallback;

  public static void callPhoneWithPermission(InformationFragment fragment, String phoneNumber) {
    Context context = fragment.getActivity();
    if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(context, CALL_PHONE_PERMISSIONS)) {
      fragment.callPhone(phoneNumber);
    } else {
      pendingCallback = new PendingCallPhone(fragment, phoneNumber, null);
      // 4 is the request code of the CALL_PHONE request.
      fragment.requestPermissions(CALL_PHONE_PERMISSIONS, 4);
    }

  }

  public static void onPermissionsResult(InformationFragment fragment, int requestCode, int[] grantResults) {
    // Results for other request codes return here and leave pendingCallback untouched.
    if (requestCode != 4) {
      return;
    }
    if (permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
      permissions.dispatcher.GrantableRequest callback = pendingCallback;
      if (callback != null) {
        callback.grant();
      }
    } else {
      // After a denial, no rationale to show means the user chose not to be asked again.
      if (!permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale(fragment, CALL_PHONE_PERMISSIONS)) {
        fragment.showNeverAskForCallPhone();
      } else {
        fragment.showDeniedForCallPhone();
      }
    }

    pendingCallback = null;
  }

  private static final class PendingCallPhone implements permissions.dispatcher.GrantableRequest {
    /**
     * Weak reference, so a parked request does not keep a destroyed fragment in memory.
     */
    public final WeakReference<InformationFragment> fragmentRef;
    public final String phoneNumber;

    public PendingCallPhone(InformationFragment fragment, String phoneNumber, AccessMarker marker) {
      this.fragmentRef = new WeakReference<>(fragment);
      this.phoneNumber = phoneNumber;
    }

    // Places the call once the permission is granted, if the fragment is still alive.
    @Override
    public void grant() {
      InformationFragment fragment = this.fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.callPhone(this.phoneNumber);
    }
  }
}
