/*
 * Camera callback for a captured photo. It posts message 1 to the activity's handler after 10 ms,
 * then asks the camera view to crop the JPEG into card.jpg under the activity's cache path. The
 * crop callback carries this object and that path.
 */
package app.ui.listener;

import com.google.android.cameraview.CameraView;
import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;
import app.util.AppUtils;

public class SmartCameraPictureCallback extends CameraView.Callback {
    public final SmartCameraActivity activity;

    public SmartCameraPictureCallback(SmartCameraActivity smartCameraActivity) {
        this.activity = smartCameraActivity;
    }

    @Override
    public void onPictureTaken(CameraView camera, byte[] data) {
        activity.handler.sendEmptyMessageDelayed(1, 10L);
        try {
            String cachePath = activity.cachePath + "card.jpg";
            activity.mCameraView.cropJpegImage(data, new SmartCameraCropCallback(this, cachePath));
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast(R.string.identification_error);
        }
    }
}
