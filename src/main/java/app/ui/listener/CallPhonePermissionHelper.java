/*
 * Routes the result of the call-phone permission request back to SearchActivity.
 * onCallPhonePermissionResult returns at once for any request code other than 6 and leaves
 * pendingCallback as it is. For code 6 it either runs the stored GrantableRequest or tells the
 * activity the permission was denied or set to never ask again, then clears pendingCallback so a
 * later result cannot run the same request. CallPhonePermissionGrant is that stored request: it
 * holds the activity weakly and calls its saved number when granted.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.SearchActivity;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

public final class CallPhonePermissionHelper {
    public static final String[] CALL_PHONE_PERMISSIONS = {"android.permission.CALL_PHONE"};
    public static GrantableRequest pendingCallback;

    public static void onCallPhonePermissionResult(SearchActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != 6) {
            return;
        }
        // When PermissionUtils.verifyPermissions accepts the grant results, the stored call runs, if one is set.
        if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingCallback != null) {
                pendingCallback.grant();
            }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, CALL_PHONE_PERMISSIONS)) {
            activity.showNeverAskForCallPhone();
        } else {
            activity.showDeniedForCallPhone();
        }
        pendingCallback = null;
    }

    static final class CallPhonePermissionGrant implements GrantableRequest {
        public final WeakReference<SearchActivity> activityRef;
        public final String phoneNumber;

        public CallPhonePermissionGrant(SearchActivity activity, String phoneNumber, SyntheticAccessMarker marker) {
            this.activityRef = new WeakReference<>(activity);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void grant() {
            // The weak reference keeps the static pendingCallback from holding a closed
            // SearchActivity alive; if it has been collected, the grant does nothing.
            SearchActivity activity = activityRef.get();
            if (activity == null) return;
            activity.callPhone(phoneNumber);
        }
    }
}
