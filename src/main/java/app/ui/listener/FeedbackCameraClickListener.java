package app.ui.listener;

import android.Manifest;
import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;

import app.util.PermissionHelper;

/**
 * Camera entry of the add-picture dialog: closes the dialog and opens the camera once the camera
 * permission is granted (see CameraPermissionCallback).
 */
public class FeedbackCameraClickListener implements View.OnClickListener {
    public static final int REQUEST_CAMERA = 4;
    public final FeedbackActivity activity;

    public FeedbackCameraClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.dialog.dismiss();
        PermissionHelper.requestPermissions(activity.getAppActivity(), REQUEST_CAMERA,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new CameraPermissionCallback(this));
    }
}
