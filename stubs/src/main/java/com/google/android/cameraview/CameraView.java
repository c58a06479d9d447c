/*
 * Stand-in for Google's CameraView: a camera preview with no camera behind it. start() opens
 * nothing and takePicture() takes nothing, so the callbacks are never called. Written from the
 * app's calls; no library code.
 */
package com.google.android.cameraview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {
    private final List<Callback> mCallbacks = new ArrayList<>();

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Told of the pictures taken; with no camera there are none. */
    public abstract static class Callback {
        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void start() {
    }

    public void stop() {
    }

    public void takePicture() {
    }
}
