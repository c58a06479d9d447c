/*
 * Camera screen that previews a processed image, listens for scan results and captured pictures,
 * and can run recognition on an image file. onCreate binds the views and registers the scan and
 * picture callbacks. onResume starts the camera and scanning, and onPause stops both. A click
 * either takes a picture or closes the screen. showLoadingDialog covers the screen with a popup
 * and starts a repeating timer task; each listener class is handed this activity.
 */
package com.calvilor.foxsaasapp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.ui.listener.ScanWindowFlagRunnable;
import app.ui.listener.SmartCameraHandler;
import app.ui.listener.SmartCameraPictureCallback;
import app.ui.listener.SmartCameraRecognizeCallback;
import app.ui.listener.SmartCameraScanListener;
import app.ui.listener.SmartCameraTimerTask;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

import java.util.Timer;

import me.jessyan.autosize.internal.CancelAdapt;
import me.pqpo.smartcameralib.SmartCameraView;

/**
 * Implementing CancelAdapt tells the AutoSize library to leave this screen's sizes unadapted.
 */
public class SmartCameraActivity extends Activity implements CancelAdapt  {
  public SmartCameraView mCameraView;
  public String cachePath = "";
  public PopupWindow loadingPopup;
  public TextView loadingText;
  public boolean pendingDismiss = true;

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.take_photo_id:
        mCameraView.takePicture();
        break;
      case R.id.smart_camera_bottom_cancel:
        finish();
        break;
    }
  }

  @Override public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Path of the cache directory with a trailing slash.
    cachePath = getCacheDir().getPath() + "/";
    // The Handler is created on the main thread, so the runnable runs on the UI thread about one
    // second after creation.
    new Handler().postDelayed(new ScanWindowFlagRunnable(this), 1000);
    // The layout must be set before ButterKnife.bind, which looks up mCameraView in it.
    setContentView(R.layout.activity_smart_camera);
    ButterKnife.bind(this);
    mCameraView.getSmartScanner().setPreview(true); // 开启预览（预览的是处理后的图片）
    // 扫描结果会触发回调
    mCameraView.setOnScanResultListener(new SmartCameraScanListener(this));

    // 可以添加回调来接收拍摄后的图片
    mCameraView.addCallback(new SmartCameraPictureCallback(this));
  }

  @Override public void onPause() {
    // The camera stops before super.onPause and scanning stops after it, while onResume starts the
    // camera first and then scanning.
    mCameraView.stop();
    super.onPause();
    mCameraView.stopScan();
  }

  @Override public void onResume() {
    super.onResume();
    mCameraView.start();
    mCameraView.startScan();
  }

  @SuppressLint("HandlerLeak")
  public Handler handler = new SmartCameraHandler(this);

  public int scanCount = 0;

  public final void doRecognition(String filePath) {
    // Each call makes a new CameraRecognizeUtil, and the result goes to
    // SmartCameraRecognizeCallback.
    CameraRecognizeUtil recognizeUtil = new CameraRecognizeUtil(this, mCameraView);
    recognizeUtil.doRecogWork(filePath).listen(new SmartCameraRecognizeCallback(this));
  }

  public void showLoadingDialog() {
    RelativeLayout root = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.cui_view_loadingdialog, null);
    loadingPopup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

    loadingPopup.showAtLocation(mCameraView, Gravity.CENTER, 0, 0);
    loadingText = (TextView) root.findViewById(R.id.loading_text);
    Timer timer = new Timer();
    // The task runs at once and then every 500 ms on the Timer's own background thread.
    timer.schedule(new SmartCameraTimerTask(this), 0, 500);

    // A false flag closes the popup right after it appears and resets the flag to true.
    if (!pendingDismiss) {
      loadingPopup.dismiss();
      pendingDismiss = true;
    }
  }

}
