package app.ui.listener2;

import android.content.Context;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;

import java.lang.ref.WeakReference;

public final class CallPhonePermissions {
  public static final String[] CALL_PHONE_PERMISSIONS = new String[]{"android.permission.CALL_PHONE"};
  public static g.a.a_2 pendingCallback;

  public static void callPhoneWithPermission(InformationFragment fragment, String phoneNumber) {
    Context context = fragment.getActivity();
    if (g.a.b_2.a(context, CALL_PHONE_PERMISSIONS)) {
      fragment.callPhone(phoneNumber);
    } else {
      pendingCallback = new PendingCallPhone(fragment, phoneNumber, null);
      // 4 is the request code of the CALL_PHONE request.
      fragment.requestPermissions(CALL_PHONE_PERMISSIONS, 4);
    }

  }

  public static void onPermissionsResult(InformationFragment fragment, int requestCode, int[] grantResults) {
    if (requestCode != 4) {
      return;
    }
    if (g.a.b_2.a(grantResults)) {
      g.a.a_2 callback = pendingCallback;
      if (callback != null) {
        callback.a();
      }
    } else {
      if (!g.a.b_2.a(fragment, CALL_PHONE_PERMISSIONS)) {
        fragment.showNeverAskForCallPhone();
      } else {
        fragment.showDeniedForCallPhone();
      }
    }

    pendingCallback = null;
  }

  private static final class PendingCallPhone implements g.a.a_2 {
    public final WeakReference<InformationFragment> fragmentRef;
    public final String phoneNumber;

    public PendingCallPhone(InformationFragment fragment, String phoneNumber, AccessMarker marker) {
      this.fragmentRef = new WeakReference<>(fragment);
      this.phoneNumber = phoneNumber;
    }

    // Places the call once the permission is granted, if the fragment is still alive.
    @Override
    public void a() {
      InformationFragment fragment = this.fragmentRef.get();
      if (fragment == null) {
        return;
      }
      fragment.callPhone(this.phoneNumber);
    }
  }
}
