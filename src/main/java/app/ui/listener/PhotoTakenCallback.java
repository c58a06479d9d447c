package app.ui.listener;

import android.hardware.Camera;

import com.calvilor.foxsaasapp.ui.activity.PreviewActivity;
import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util.Logger;

/**
 * Receives the photo taken on the card preview screen, writes it under PreviewActivity.IMAGE_DIR
 * and sends it to recognition (see PreviewRecognizeCallback). A photo that cannot be written lets
 * the next tap try again.
 */
public class PhotoTakenCallback implements Camera.PictureCallback {
    public final PreviewActivity activity;

    public PhotoTakenCallback(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File dir = new File(PreviewActivity.IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, "card.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(data);
            out.flush();
        } catch (IOException e) {
            Logger.log("photo save failed >>> " + e.toString());
            activity.isRecognizing = false;
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        new CameraRecognizeUtil(activity, activity.getWindow().getDecorView())
                .doRecogWork(file.getAbsolutePath())
                .listen(new PreviewRecognizeCallback(this));
    }
}
