/*
 * Receives the outcome of recognizing an image on the backup work bench: success opens
 * IdentificationActivity with the parsed contact info and image path as extras, and both success
 * and error close the fragment's loading dialog.
 */
package app.ui.listener2;

import android.content.Intent;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.model.BCOCRBean;
import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;
import com.calvilor.foxsaasapp.ui.fragment.MainBaseFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_backup;
import com.calvilor.foxsaasapp.utils.CameraRecognizeUtil;

import app.util.AppUtils;

import app.util.Logger;

public class WorkBenchRecognizeCallback implements CameraRecognizeUtil.RecognizeCallback {
  public final WorkBenchFragment_backup fragment;

  public WorkBenchRecognizeCallback(WorkBenchFragment_backup fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String imagePath, BCOCRBean contactInfo) {
    // The context is the main activity from MainBaseFragment's static presenter, which must be set
    // before this callback fires.
    Intent intent2I = new Intent(MainBaseFragment.mPresenter.getMainActivity(), IdentificationActivity.class);
    // BCOCRBean goes through putExtra, so it has to be Parcelable or Serializable.
    intent2I.putExtra(IdentificationActivity.CONTACT_INFO, contactInfo);
    intent2I.putExtra(IdentificationActivity.IMAGE_PATH, imagePath);
    fragment.startActivity(intent2I);
    // The dialog is dismissed only after the new screen has been requested, so it stays visible
    // until then.
    fragment.mLoadingDialog.dialog.dismiss();
  }

  @Override
  public void onError(String message) {
    fragment.mLoadingDialog.dialog.dismiss();
    // The user sees the identification_error string resource, while the raw message is only
    // logged.
    AppUtils.showToast(R.string.identification_error);
    Logger.log("onError >>> " + message);
  }
}
