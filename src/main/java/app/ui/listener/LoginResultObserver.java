/*
 * Handles the login response on the forgot-password screen while DialogSubscriber shows a progress
 * dialog. A missing payload or a failed check shows the server message. An account with several
 * companies goes to SetPasswordActivity with the login data, area code and phone. Otherwise the
 * user id and login result are saved, an AppRefresh event is posted, and MainActivity replaces
 * this screen.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import app.network.rx.DialogSubscriber;
import app.util.ToastUtil;
import com.calvilor.foxsaasapp.model.AppRefresh;
import app.util.AppUtils;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.ForgetPasswordActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.activity.SetPasswordActivity;
import org.greenrobot.eventbus.EventBus;

public class LoginResultObserver extends DialogSubscriber {
    public final ForgetPasswordActivity activity;
    public final String areaCode;
    public final String phone;

    public LoginResultObserver(ForgetPasswordActivity forgetPasswordActivity, Activity appActivity, String msg, String areaCodeText, String phoneText) {
        super(appActivity, msg);
        this.activity = forgetPasswordActivity;
        this.areaCode = areaCodeText;
        this.phone = phoneText;
    }

    @Override
    public void onNext(Object obj) {
        BaseBean<LoginBean> baseBean = (BaseBean<LoginBean>) obj;
        LoginBean loginBean = baseBean.data;
        // With no data, the server message is shown and nothing else happens.
        if (loginBean == null) {
            ToastUtil.showToast(baseBean.message, 0);
            return;
        }
        // The login result is read before the success check but is used only on the single-company
        // path.
        LoginBean.LoginResultBean resultBeans = loginBean.getLoginResult();
        if (!loginBean.isIsRight()) {
            ToastUtil.showToast(baseBean.message, 0);
            return;
        }
        // Multi-company accounts stop here without saving anything, and this screen stays open
        // beneath SetPasswordActivity.
        if (loginBean.isHasManyCompanys()) {
            Intent intent = new Intent(activity.getAppActivity(), SetPasswordActivity.class);
            intent.putExtra("team_data", loginBean);
            intent.putExtra("area_code", areaCode);
            intent.putExtra("phone", phone);
            activity.startActivity(intent);
            return;
        }

        // Each user in the list overwrites the same "userId" key, so the id of the last entry is
        // the one kept.
        for (LoginBean.UserListBean listBeans : loginBean.getUserList()) {
            AppUtils.saveString("userId", listBeans.getUserId());
        }
        AppUtils.saveLoginResult(activity.getAppActivity(), resultBeans);
        Intent intent2 = new Intent(activity.getAppActivity(), MainActivity.class);
        // AppRefresh is posted on the default EventBus before MainActivity starts and before this
        // screen finishes.
        EventBus.getDefault().post(new AppRefresh());
        activity.startActivity(intent2);
        // Finishing removes the forgot-password screen, so pressing back from MainActivity does
        // not return to it.
        activity.finish();
    }
}
