/*
 * Receives the outcome of business-card recognition for the commend page. A success opens the
 * identification screen with the parsed contact and the image path. A failure shows an error toast
 * and logs the message.
 */
package app.main.core.ui.listener;

import android.content.Intent;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.BCOCRBean;
import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;
import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

import app.util.Logger;
import app.util.ToastUtil;

/**
 * Opens the recognised business card on the identification screen. Both outcomes close the
 * loading dialog.
 */
public class RecognizeResultListener implements CameraRecognizeUtil.RecognizeCallback {
    public final CommendFragment fragment;

    public RecognizeResultListener(CommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String imagePath, BCOCRBean contactInfo) {
        Intent intent = new Intent(fragment.mContext, IdentificationActivity.class);
        // Passing BCOCRBean as an extra requires it to be Serializable or Parcelable.
        intent.putExtra(IdentificationActivity.CONTACT_INFO, contactInfo);
        intent.putExtra(IdentificationActivity.IMAGE_PATH, imagePath);
        fragment.startActivity(intent);
        // The loading dialog closes only after the new screen has been started; if startActivity
        // throws, the dialog stays open.
        fragment.mLoadingDialog.dialog.dismiss();
    }

    @Override
    public void onError(String message) {
        fragment.mLoadingDialog.dialog.dismiss();
        ToastUtil.showToastRes(R.string.identification_error, 0);
        Logger.log("onError >>> " + message);
    }
}
