/*
 * Handles the server reply during SMS verification. On code "200" it opens the save-password
 * screen, passing the activity's mobile number and code as extras. Any other code shows the
 * server's message as a toast.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.MeSavePasswordActivity;
import com.calvilor.foxsaasapp.ui.activity.SmsVerificationActivity;

import app.network.rx.ActivitySubscriber;
import app.util.ToastUtil;

public class SmsVerificationPasswordSubscriber extends ActivitySubscriber {
    public final SmsVerificationActivity activity;

    public SmsVerificationPasswordSubscriber(SmsVerificationActivity smsVerificationActivity, Activity hostActivity) {
        super(hostActivity);
        this.activity = smsVerificationActivity;
    }

    @Override
    public void onNext(Object o) {
        BaseBean data = (BaseBean) o;
        if (TextUtils.equals("200", data.code)) {
            Intent intent = new Intent(activity.getAppActivity(), MeSavePasswordActivity.class);
            // Both extras are read from the activity fields when the reply arrives, so those
            // fields must still hold the values that were submitted.
            intent.putExtra("mobile", activity.mMobile);
            intent.putExtra("code", activity.mCode);
            activity.startActivity(intent);
        } else {
            ToastUtil.showToast(data.message, 0);
        }
    }
}
