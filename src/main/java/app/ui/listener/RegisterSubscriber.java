/*
 * Handles the response to a verification-code request on the register screen. The message of every
 * response is shown as a short toast, and code "200" also starts a countdown on the activity's
 * verification-code view.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.network.rx.ActivitySubscriber;
import app.util.CodeCountDownTimer;
import app.util.ToastUtil;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.RegisterActivity;

public class RegisterSubscriber extends ActivitySubscriber {

  public final RegisterActivity activity2;

  public RegisterSubscriber(RegisterActivity registerActivity, Activity activity) {
    super(activity);
    this.activity2 = registerActivity;
  }

  @Override
  public void onNext(Object o) {
    BaseBean baseBean = (BaseBean) o;
    if (TextUtils.equals("200", baseBean.code)) {
      ToastUtil.showToast(baseBean.message,
          Toast.LENGTH_SHORT);
      // 6000 * 10 gives 60000 ms with a 1000 ms interval, so the countdown runs for 60 seconds and
      // ticks once a second.
      new CodeCountDownTimer(6000 * 10, 1000,
          activity2.mTvVerificationCode).start();
    } else {
      ToastUtil.showToast(baseBean.message,
          Toast.LENGTH_SHORT);
    }
  }
}
