/*
 * Handles the login response for LoginNextActivity inside a DialogSubscriber. After recording the
 * login time, it shows the server message if the login is refused. If the account belongs to
 * several companies, it opens ChooseTeamActivity with the code, phone and password flag. Otherwise
 * it saves the session and opens MainActivity.
 */
package app.ui.listener;

import app.util.AppUtils;
import android.app.Activity;
import android.content.Intent;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;

import app.network.rx.DialogSubscriber;
import app.util.ToastUtil;
import com.calvilor.foxsaasapp.model.AppRefresh;
import org.greenrobot.eventbus.EventBus;

public class LoginNextObserver extends DialogSubscriber {
    public final String code;
    public final String phone;
    public final LoginNextActivity activity;

    public LoginNextObserver(LoginNextActivity activity, Activity context, String str, String phone) {
        super(context, "");
        this.activity = activity;
        code = str;
        this.phone = phone;
    }

    @Override
    public void onNext(Object obj) {
        BaseBean baseBean = (BaseBean) obj;
        // The login time is saved before the data is checked, so it is recorded even when the
        // login is refused or the data is null.
        activity.saveLoginTime();
        LoginBean loginBean = (LoginBean) baseBean.data;
        if (loginBean != null) {
            LoginBean.LoginResultBean loginResult = loginBean.getLoginResult();
            // isIsRight false means the login was refused: the server's message is shown and the
            // user stays on this screen.
            if (!loginBean.isIsRight()) {
                ToastUtil.showToast(baseBean.message, 0);
            } else if (loginBean.isHasManyCompanys()) {
                Intent intent = new Intent(activity.getAppActivity(), ChooseTeamActivity.class);
                intent.putExtra("team_data", loginBean);
                intent.putExtra("code", code);
                intent.putExtra("phone", phone);
                intent.putExtra("hasPassword", activity.mHasPassword);
                activity.startActivity(intent);
            } else {
                // Every user id is written under the same "userId" key, so with several entries
                // only the last one remains stored.
                for (LoginBean.UserListBean userListBean : loginBean.getUserList()) {
                    AppUtils.saveString("userId", userListBean.getUserId());
                }
                // loginResult is dereferenced only in this branch and must not be null when the
                // login succeeds with a single company.
                loginResult.setHasPassword(activity.mHasPassword);
                AppUtils.saveLoginResult(activity.getAppActivity(), loginResult);
                Intent intent2 = new Intent(activity.getAppActivity(), MainActivity.class);
                // AppRefresh goes out on the default EventBus before MainActivity starts, and this
                // screen then finishes so back does not return to it.
                EventBus.getDefault().post(new AppRefresh());
                activity.startActivity(intent2);
                activity.finish();
            }
        } else {
            // A null data payload still surfaces the server message, here through AppUtils instead
            // of ToastUtil.
            AppUtils.showToast(baseBean.message);
        }
    }
}
