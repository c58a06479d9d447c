/*
 * Handles the phone-number check on the login screen. If the returned data marks the number as
 * registered, it opens LoginNextActivity with the phone and whether a password exists. Otherwise,
 * including when data is missing, it shows the server message.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import app.util.AppUtils;
import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.MobileSubmitBean;
import com.calvilor.foxsaasapp.ui.activity.LoginActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity;

public class MobileCheckSubscriber extends DialogSubscriber<BaseBean<MobileSubmitBean>> {
    public final LoginActivity loginActivity;
    public final String phone;

    public MobileCheckSubscriber(LoginActivity loginActivity, Activity activity, String phone) {
        super(activity, "");
        this.loginActivity = loginActivity;
        this.phone = phone;
    }

    @Override
    public void onNext(BaseBean<MobileSubmitBean> baseBean) {
        // The response code is not checked here; what happens next depends only on data and its
        // registered flag.
        MobileSubmitBean data = (MobileSubmitBean) baseBean.data;
        if (data != null) {
            if (data.isRegisted()) {
                Intent intent = new Intent(loginActivity.getAppActivity(), LoginNextActivity.class);
                // The keys "hasPassword" and "phone" must match what the receiving screen reads.
                intent.putExtra("hasPassword", data.isHasPassword());
                intent.putExtra("phone", phone);
                loginActivity.startActivity(intent);
            } else if (!data.isRegisted()) {
                AppUtils.showToast(baseBean.message);
            }
        } else {
            AppUtils.showToast(baseBean.message);
        }
    }
}
