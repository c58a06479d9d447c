package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.SearchActivity;

import g.a.a_2;
import g.a.b_2;

import java.lang.ref.WeakReference;

public final class CallPhonePermissionHelper {
    public static final String[] CALL_PHONE_PERMISSIONS = {"android.permission.CALL_PHONE"};
    public static a_2 pendingCallback;

    public static void onCallPhonePermissionResult(SearchActivity activity, int requestCode, int[] grantResults) {
        // Any request code other than 6 is ignored and leaves pendingCallback in place.
        if (requestCode != 6) {
            return;
        }
        // When b_2.a accepts the grant results, the stored call runs, if one is set.
        if (b_2.a(grantResults)) {
            if (pendingCallback != null) {
                pendingCallback.a();
            }
        } else if (!b_2.a(activity, CALL_PHONE_PERMISSIONS)) {
            activity.showNeverAskForCallPhone();
        } else {
            activity.showDeniedForCallPhone();
        }
        // Cleared after every code-6 result, so a stored call cannot run again on a later result.
        pendingCallback = null;
    }

    static final class CallPhonePermissionGrant implements a_2 {
        /**
         * Held weakly so the static pending callback does not keep the activity alive. A collected
         * activity makes a() do nothing.
         */
        public final WeakReference<SearchActivity> activityRef;
        public final String phoneNumber;

        public CallPhonePermissionGrant(SearchActivity activity, String phoneNumber, SyntheticAccessMarker marker) {
            this.activityRef = new WeakReference<>(activity);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void a() {
            SearchActivity activity = activityRef.get();
            if (activity == null) return;
            activity.callPhone(phoneNumber);
        }
    }
}
