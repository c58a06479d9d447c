/*
 * Places a phone call from CompanyInfoFragment behind the CALL_PHONE runtime permission.
 * callPhoneWithPermission calls at once if the permission is held. Otherwise it stores the number
 * in the shared static pendingRequest and asks for the permission with request code 2.
 * handlePermissionResult must then receive that code-2 result. It grants the pending call, or
 * shows the denied or never-ask message, and clears pendingRequest.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.CompanyInfoFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionUtils;

public final class CompanyInfoCallPhonePermissions {
    public static final String[] callPhonePermissions = {"android.permission.CALL_PHONE"};
    /**
     * Only one call can wait at a time: a second request before the result replaces the first.
     */
    public static permissions.dispatcher.GrantableRequest pendingRequest;

    public static void callPhoneWithPermission(CompanyInfoFragment target, String phoneNumber) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), callPhonePermissions)) {
            target.callPhone(phoneNumber);
        } else {
            // Remember the number so the call can be placed once the permission is granted
            pendingRequest = new PendingCallPhoneRequest(target, phoneNumber);
            // Request code 2 must match the case checked in handlePermissionResult, or the stored
            // call is never placed.
            target.requestPermissions(callPhonePermissions, 2);
        }
    }

    /**
     * Results with any code other than 2 are ignored and leave pendingRequest in place.
     */
    public static void handlePermissionResult(CompanyInfoFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 2:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, callPhonePermissions)) {
                    target.showDeniedForCallPhone();
                } else {
                    target.showNeverAskForCallPhone();
                }
                // Cleared on every code-2 result, granted or not, so a stale number cannot be
                // dialled later.
                pendingRequest = null;
                return;
            default:
                return;
        }
    }

    private static final class PendingCallPhoneRequest implements permissions.dispatcher.GrantableRequest {
        /**
         * A weak reference lets the fragment be collected while the permission dialog is showing.
         */
        public final WeakReference<CompanyInfoFragment> fragmentRef;
        public final String phoneNumber;

        public PendingCallPhoneRequest(CompanyInfoFragment fragment, String phoneNumber2) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.phoneNumber = phoneNumber2;
        }

        @Override // permissions.dispatcher.GrantableRequest
        public void grant() {
            CompanyInfoFragment fragment = this.fragmentRef.get();
            // If the fragment is gone by the time permission is granted, the call is dropped
            // without error.
            if (fragment != null) {
                fragment.callPhone(this.phoneNumber);
            }
        }
    }
}
