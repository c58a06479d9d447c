/*
 * Writes the crop at quality 100 and closes the file before recognition reads it. An IOException
 * while opening, writing or flushing is logged, shown as a toast, and ends the call without
 * recognition.
 */
package app.ui.listener;

import android.graphics.Bitmap;

import com.calvilor.foxsaasapp.R;

import java.io.FileOutputStream;
import java.io.IOException;

import app.util.AppUtils;
import app.util.Logger;
import me.pqpo.smartcameralib.SmartCameraView;

/**
 * Receives the card cropped out of the photo, writes it as a JPEG to the cache path and starts
 * recognition on that file.
 */
public class SmartCameraCropCallback implements SmartCameraView.CropCallback {
    public final SmartCameraPictureCallback parent;
    public final String cachePath;

    public SmartCameraCropCallback(SmartCameraPictureCallback parent, String cachePath) {
        this.parent = parent;
        this.cachePath = cachePath;
    }

    @Override
    public void onCropped(Bitmap cropBitmap) {
        // Declared outside the try so the finally block can close it; it stays null if the file
        // cannot be opened.
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(cachePath);
            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            Logger.log("crop save failed >>> " + e.toString());
            AppUtils.showToast(R.string.identification_error);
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
        // Reached only after a successful write and after the stream is closed, so recognition
        // reads a complete file.
        parent.activity.doRecognition(cachePath);
    }
}
