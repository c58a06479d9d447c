/*
 * Wraps XPermissionUtils' runtime permission request in overloads that take either its own
 * listener or the simpler PermissionCallback. Every overload ends in the one
 * XPermissionUtils.requestPermissions call, and the result arrives later through the listener, not
 * as a return value.
 */
package app.util;

import android.content.Context;

import com.andsync.xpermission.XPermissionUtils;

/**
 * Asks for runtime permissions through XPermissionUtils; the answer comes back to the callback.
 */
public class PermissionHelper {

    public static void requestPermissions(Context context, int requestCode, String[] permissions,
                                          XPermissionUtils.OnPermissionListener listener) {
        XPermissionUtils.requestPermissions(context, requestCode, permissions, listener);
    }

    public static void requestPermissions(Context context, int requestCode, String[] permissions,
                                          final PermissionCallback callback) {
        // Adapts the library listener to PermissionCallback: a grant calls onGranted, and a denial
        // passes the denied permissions and the library's alwaysDenied flag straight to onDenied.
        requestPermissions(context, requestCode, permissions, new XPermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                callback.onGranted();
            }

            @Override
            public void onPermissionDenied(String[] deniedPermissions, boolean alwaysDenied) {
                callback.onDenied(deniedPermissions, alwaysDenied);
            }
        });
    }

    /**
     * The singular name only forwards; it asks for the whole array just as requestPermissions
     * does.
     */
    public static void requestPermission(Context context, int requestCode, String[] permissions,
                                         XPermissionUtils.OnPermissionListener listener) {
        requestPermissions(context, requestCode, permissions, listener);
    }

    public static void requestPermission(Context context, int requestCode, String[] permissions,
                                         PermissionCallback callback) {
        requestPermissions(context, requestCode, permissions, callback);
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied(String[] permissions, boolean alwaysDenied);
    }
}
