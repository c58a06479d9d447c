/*
 * Handles the reply to a verification-code request on ForgetPasswordActivity, showing the server
 * message in both branches.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.network.rx.ActivitySubscriber;
import app.util.CodeCountDownTimer;
import app.util.ToastUtil;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity;

public class VerificationCodeSubscriber extends ActivitySubscriber<BaseBean<String>> {
    public final ForgetPasswordActivity forgetPasswordActivity;

    public VerificationCodeSubscriber(ForgetPasswordActivity forgetPasswordActivity, Activity activity) {
        super(activity);
        this.forgetPasswordActivity = forgetPasswordActivity;
    }

    @Override
    public void onNext(BaseBean<String> baseBean) {
        if(TextUtils.equals("200", baseBean.code)){
            ToastUtil.showToast(baseBean.message, Toast.LENGTH_SHORT);
            //倒数60s
            CodeCountDownTimer countDownTimer = new CodeCountDownTimer(60000L, 1000L, forgetPasswordActivity.mTvVerificationCode);
            countDownTimer.start();
        } else {
            ToastUtil.showToast(baseBean.message, Toast.LENGTH_SHORT);
        }
    }
}
