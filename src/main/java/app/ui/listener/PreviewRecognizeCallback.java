/*
 * Receives the outcome of image recognition for PreviewActivity through holder.activity. On
 * success it opens IdentificationActivity with the recognized bean and image path and closes the
 * preview. On error it clears isRecognizing so a new attempt can start, schedules message 100 on
 * the preview's handler after 100 ms, and logs the message.
 */
package app.ui.listener;

import android.content.Intent;

import com.calvilor.foxsaasapp.model.BCOCRBean;
import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;
import com.calvilor.foxsaasapp.ui.activity.PreviewActivity;
import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

import app.util.Logger;

public class PreviewRecognizeCallback implements CameraRecognizeUtil.RecognizeCallback {
    public final PhotoTakenCallback holder;

    public PreviewRecognizeCallback(PhotoTakenCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(final String path, final BCOCRBean bean) {
        Intent intent = new Intent(holder.activity, IdentificationActivity.class);
        intent.putExtra(IdentificationActivity.CONTACT_INFO, bean);
        intent.putExtra(IdentificationActivity.IMAGE_PATH, path);
        holder.activity.startActivity(intent);
        // Finishing after the start request removes the preview, so going back from
        // IdentificationActivity does not return to it.
        holder.activity.finish();
    }

    @Override
    public void onError(String msg) {
        // Cleared before the message is scheduled, so a tap handled by
        // PreviewRecognizeClickListener in that 100 ms window can already call recognize again.
        holder.activity.isRecognizing = false;
        PreviewActivity.getHandler(holder.activity).sendEmptyMessageDelayed(100, 100L);
        Logger.log("onError >>> " + msg);
    }
}
