/*
 * Handles the reply to a request to send an SMS code. The server message is shown as a toast
 * either way, and only on code "200" a countdown starts on the activity's code and time views.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.SmsVerificationActivity;

import app.network.rx.ActivitySubscriber;
import app.util.ToastUtil;

public class SmsVerificationSendSubscriber extends ActivitySubscriber {
    public final SmsVerificationActivity activity;

    public SmsVerificationSendSubscriber(SmsVerificationActivity smsVerificationActivity, Activity hostActivity) {
        super(hostActivity);
        this.activity = smsVerificationActivity;
    }

    @Override
    public void onNext(Object o) {
        BaseBean bean = (BaseBean) o;
        if (TextUtils.equals("200", bean.code)) {
            ToastUtil.showToast(bean.message, 0);
            // 60000 ms with 1000 ms ticks gives sixty one-second ticks. The timer is an inner
            // class of the activity, which is why it is created with activity.new.
            activity.new VerificationCountDownTimer(60000, 1000, activity.mTvVerificationCode, activity.mTvTime).start();
        } else {
            ToastUtil.showToast(bean.message, 0);
        }
    }
}
