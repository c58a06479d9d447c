/*
 * On each timer run, sends an empty message with what 0 to the recognize util's popup handler, so
 * that handler's thread does the work.
 */
package app.util;

import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

import java.util.TimerTask;

public class PopupTimerTask extends TimerTask {
    public final CameraRecognizeUtil recognizeUtil;

    public PopupTimerTask(CameraRecognizeUtil recognizeUtil) {
        this.recognizeUtil = recognizeUtil;
    }

    @Override
    public void run() {
        recognizeUtil.popupHandler.sendEmptyMessage(0);
    }
}
