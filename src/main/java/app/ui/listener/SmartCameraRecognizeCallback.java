/*
 * Receives the outcome of card recognition for SmartCameraActivity. On success it closes the
 * loading popup and opens IdentificationActivity with the recognized bean and image path as
 * extras. It then finishes the camera screen, so back navigation does not return to it. On error
 * it logs the message and only dismisses the popup, leaving the camera open.
 */
package app.ui.listener;

import android.content.Intent;

import app.util.Logger;
import com.calvilor.foxsaasapp.model.BCOCRBean;
import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;
import com.calvilor.foxsaasapp.ui.activity.SmartCameraActivity;
import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

public class SmartCameraRecognizeCallback implements CameraRecognizeUtil.OnRecognizeListener {
    public final SmartCameraActivity activity;

    public SmartCameraRecognizeCallback(SmartCameraActivity smartCameraActivity) {
        this.activity = smartCameraActivity;
    }

    @Override
    public void onSuccess(String imagePath, BCOCRBean bCOCRBean) {
        activity.loadingPopup.dismiss();
        // Requests a garbage collection before the next screen starts, though the runtime may
        // ignore the request.
        System.gc();
        Intent intent = new Intent(activity, IdentificationActivity.class);
        intent.putExtra(IdentificationActivity.CONTACT_INFO, bCOCRBean);
        intent.putExtra(IdentificationActivity.IMAGE_PATH, imagePath);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(String msg) {
        Logger.log("onError >>> " + msg);
        activity.loadingPopup.dismiss();
    }
}
