/*
 * Scan result listener for SmartCameraView that ignores every frame and returns false. It keeps
 * none of the rotation, the data or the activity.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;

import me.pqpo.smartcameralib.SmartCameraView;

public class SmartCameraScanListener implements SmartCameraView.OnScanResultListener {
    public SmartCameraScanListener(SmartCameraActivity activity) {
    }

    @Override
    public boolean onScanResult(SmartCameraView cameraView, int rotation, byte[] data) {
        return false;
    }

}
