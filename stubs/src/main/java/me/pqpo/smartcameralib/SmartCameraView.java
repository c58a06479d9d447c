/*
 * Stand-in for SmartCamera (pqpo): a CameraView that scans its frames for a card. There is no
 * camera, so no frame is scanned and the scan listener is never called; cropJpegImage hands back
 * the whole picture. Written from the app's calls; no library code.
 */
package me.pqpo.smartcameralib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.google.android.cameraview.CameraView;

public class SmartCameraView extends CameraView {
    private final SmartScanner mSmartScanner = new SmartScanner();
    private OnScanResultListener mOnScanResultListener;

    public SmartCameraView(Context context) {
        super(context);
    }

    public SmartCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnScanResultListener {
        boolean onScanResult(SmartCameraView smartCameraView, int result, byte[] yuvData);
    }

    public interface CropCallback {
        void onCropped(Bitmap cropBitmap);
    }

    public SmartScanner getSmartScanner() {
        return mSmartScanner;
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        mOnScanResultListener = listener;
    }

    public void startScan() {
    }

    public void stopScan() {
    }

    public void cropJpegImage(byte[] jpegData, CropCallback callback) {
        callback.onCropped(BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length));
    }
}
