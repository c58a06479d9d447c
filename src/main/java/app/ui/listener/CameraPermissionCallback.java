/*
 * Handles the result of a camera permission request for the feedback screen, reaching the activity
 * through the camera click listener that created it.
 */
package app.ui.listener;

import android.widget.Toast;

import app.util.PermissionHelper;
import app.util.AppUtils;

public class CameraPermissionCallback implements PermissionHelper.PermissionCallback {
    public final FeedbackCameraClickListener host;

    public CameraPermissionCallback(FeedbackCameraClickListener host) {
        this.host = host;
    }

    /**
     * On grant the camera is opened at once through that activity.
     */
    @Override public void onGranted() {
        host.activity.camera();
    }

    @Override public void onDenied(String[] permission, boolean shouldShowDialog) {
        Toast.makeText(host.activity.getAppActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
        // A failure toast always shows; the follow-up alert appears only when the helper reports
        // shouldShowDialog as true.
        if (shouldShowDialog) {
            AppUtils.showAlert(host.activity.getAppActivity(), "拍照上传");
        }
    }
}
