/*
 * Handles the reply to a verification-code request on the login-next screen. The server message is
 * shown as a toast in both branches, and only a code of exactly "200" also starts a countdown on
 * the code text view.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity;

import app.network.rx.ActivitySubscriber;
import app.util.CodeCountDownTimer;
import app.util.ToastUtil;

/**
 * 获取验证码的结果处理
 */
public class LoginCodeSendObserver extends ActivitySubscriber {
    private final LoginNextActivity activity;

    public LoginCodeSendObserver(LoginNextActivity loginNextActivity, Activity appActivity) {
        super(appActivity);
        activity = loginNextActivity;
    }

    @Override
    public void onNext(Object o) {
        // The cast requires the stream to emit a BaseBean; any other type throws a
        // ClassCastException.
        BaseBean loginCodeSend = (BaseBean) o;
        // TextUtils.equals accepts null, so a missing code falls to the else branch without an
        // exception.
        if (TextUtils.equals("200", loginCodeSend.code)) {
            ToastUtil.showToast(loginCodeSend.message, 0);
            // Starts a countdown of 60000 ms that ticks every 1000 ms on the code view, and a new
            // timer is created for each successful reply.
            new CodeCountDownTimer(60 * 1000L, 1000L, activity.mTvVerificationCode).start();
        } else {
            ToastUtil.showToast(loginCodeSend.message, 0);
        }
    }
}
