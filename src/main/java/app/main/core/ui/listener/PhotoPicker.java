/*
 * Gates the commend page's camera and gallery actions behind their runtime permissions. When the
 * permission is held, the fragment's action runs at once. Otherwise the fragment requests it under
 * its own request code.
 */
package app.main.core.ui.listener;

import android.Manifest;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs the fragment's photo actions once their permission is held; otherwise asks for it first.
 */
public final class PhotoPicker {
    public static final String[] PERMISSION_TAKEPHOTO = {Manifest.permission.CAMERA};
    public static final String[] PERMISSION_SELECTPHOTO = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The codes 7 and 8 tell the two permission results apart when they come back.
     */
    public static final int REQUEST_TAKEPHOTO = 7;
    public static final int REQUEST_SELECTPHOTO = 8;

    public static void takePhoto(CommendFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSION_TAKEPHOTO)) {
            fragment.takePhoto();
        } else {
            // The request goes through the fragment, not its activity, so the result reaches the
            // fragment's own permission callback.
            fragment.requestPermissions(PERMISSION_TAKEPHOTO, REQUEST_TAKEPHOTO);
        }
    }

    public static void selectPhoto(CommendFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), PERMISSION_SELECTPHOTO)) {
            fragment.selectPhoto();
        } else {
            fragment.requestPermissions(PERMISSION_SELECTPHOTO, REQUEST_SELECTPHOTO);
        }
    }
}
