/*
 * Runs on the thread whose Looper is current when it is built and turns two message codes into UI
 * work on a shared CameraRecognizeUtil. Code 0 steps a counter that picks the loading label's
 * text, and code 1 asks the util to show its progress popup.
 */
package app.util;

import android.os.Handler;
import android.os.Message;

import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

public class CameraHandler extends Handler {

    public final CameraRecognizeUtil cameraUtil;

    public CameraHandler(CameraRecognizeUtil util) {
        super();
        cameraUtil = util;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                cameraUtil.count++;
                // Wraps the counter so it cycles 1, 2, 3, 1. A count of 3 is raised to 4 and reset
                // to 1.
                if (cameraUtil.count > 3) {
                    cameraUtil.count = 1;
                }
                switch (cameraUtil.count) {
                    case 1:
                        cameraUtil.loading_text.setText("");
                        break;

                    case 2:
                        cameraUtil.loading_text.setText("");
                        break;

                    case 3:
                        cameraUtil.loading_text.setText("");
                        break;
                }
                break;
            case 1:
                cameraUtil.popupwindowShowProgress();
                break;
            default:
                break;
        }
    }
}
