/*
 * Stand-in for XPermissionUtils (andsync): asks for runtime permissions not yet granted and tells
 * the listener the outcome; the activity passes its onRequestPermissionsResult on. Written from
 * the app's calls; no library code.
 */
package com.andsync.xpermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class XPermissionUtils {
    private static final SparseArray<OnPermissionListener> sListeners = new SparseArray<>();

    public interface OnPermissionListener {
        void onPermissionGranted();

        /** alwaysDenied: the user chose not to be asked again for at least one of them. */
        void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied);
    }

    /**
     * Grants at once when every permission is already held; otherwise the activity asks the user
     * and onRequestPermissionsResult completes the request. A context that is no activity cannot
     * ask, so the missing permissions are reported denied.
     */
    public static void requestPermissions(Context context, int requestCode, String[] permissions,
                                          OnPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
        } else if (context instanceof Activity) {
            sListeners.put(requestCode, listener);
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), requestCode);
        } else {
            listener.onPermissionDenied(missing.toArray(new String[0]), false);
        }
    }

    public static void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        OnPermissionListener listener = sListeners.get(requestCode);
        if (listener == null) {
            return;
        }
        sListeners.remove(requestCode);
        List<String> denied = new ArrayList<>();
        boolean alwaysDenied = false;
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permissions[i])) {
                    alwaysDenied = true;
                }
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied(denied.toArray(new String[0]), alwaysDenied);
        }
    }
}
