package com.calvilor.foxsaasapp.ui.activity;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.listener.PhotoTakenCallback;
import app.ui.listener.PreviewAutoFocusCallback;
import app.ui.listener.PreviewCloseClickListener;
import app.ui.listener.PreviewFocusHandler;
import app.ui.listener.PreviewRecognizeClickListener;
import app.ui.listener.PreviewTouchFocusListener;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.app.MyApplication;

import java.io.IOException;

/**
 * 名片拍照预览：a plain camera preview. The camera refocuses every two seconds (and on touch);
 * the recognise button takes a photo, which PhotoTakenCallback saves under IMAGE_DIR and sends to
 * the card OCR. The result opens IdentificationActivity.
 */
public class PreviewActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * Where taken photos are written: the app's own pictures folder, so no storage permission is
     * needed. FeedbackActivity keeps its camera photo there too.
     */
    public static final String IMAGE_DIR = MyApplication.mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/";

    public Camera mCamera;
    public SurfaceView mSurfaceView;
    public Handler mHandler = new PreviewFocusHandler(this);
    /**
     * True from the recognise tap until recognition fails; blocks a second tap meanwhile.
     */
    public boolean isRecognizing;
    /**
     * True while the screen is not in the foreground; the focus loop stops then.
     */
    public boolean isStopped;

    public static Camera getCamera(PreviewActivity activity) {
        return activity.mCamera;
    }

    public static Handler getHandler(PreviewActivity activity) {
        return activity.mHandler;
    }

    public static void startFocus(PreviewActivity activity) {
        if (activity.mCamera != null) {
            activity.mCamera.autoFocus(new PreviewAutoFocusCallback(activity));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mSurfaceView = new SurfaceView(this);
        mSurfaceView.getHolder().addCallback(this);
        mSurfaceView.setOnTouchListener(new PreviewTouchFocusListener(this));
        root.addView(mSurfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView close = new TextView(this);
        close.setText(R.string.str_cancel);
        close.setTextColor(0xffffffff);
        close.setPadding(40, 40, 40, 40);
        close.setOnClickListener(new PreviewCloseClickListener(this));
        root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));

        TextView recognize = new TextView(this);
        recognize.setText(R.string.scan_business_cards);
        recognize.setTextColor(0xffffffff);
        recognize.setPadding(40, 40, 40, 40);
        recognize.setOnClickListener(new PreviewRecognizeClickListener(this));
        root.addView(recognize, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        setContentView(root);
    }

    @Override
    public void onResume() {
        super.onResume();
        isStopped = false;
    }

    @Override
    public void onPause() {
        isStopped = true;
        mHandler.removeMessages(100);
        super.onPause();
    }

    /**
     * Takes the photo; PhotoTakenCallback saves it and starts recognition.
     */
    public void recognize() {
        if (mCamera == null) {
            return;
        }
        isRecognizing = true;
        mCamera.takePicture(null, null, new PhotoTakenCallback(this));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
            mCamera = null;
        }
        if (mCamera == null) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.setDisplayOrientation(90);
        mCamera.startPreview();
        startFocus(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
}
