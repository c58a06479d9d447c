/*
 * Handles the server reply to a login from the login-next screen and picks one of four outcomes
 * from the LoginBean inside it. A missing bean shows the reply's message, and a bean whose
 * isIsRight is false toasts it. A bean flagged as having many companies opens the team picker with
 * the bean, code, phone and hasPassword. Otherwise the user id and login result are stored, an
 * AppRefresh event is posted, and the main screen replaces this one. The code and phone are kept
 * only to pass on to the team picker.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity;
import com.calvilor.foxsaasapp.ui.activity.LoginNextActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;

import java.util.List;

import app.util.AppUtils;
import app.network.rx.DialogSubscriber;
import app.util.ToastUtil;
import com.calvilor.foxsaasapp.model.AppRefresh;
import org.greenrobot.eventbus.EventBus;

/**
 * 登录完成动作
 */
public class LoginNextCodeLoginObserver extends DialogSubscriber {
    private final LoginNextActivity activity;
    private final String code;
    private final String phone;

    public LoginNextCodeLoginObserver(LoginNextActivity loginNextActivity, Activity appActivity, String message, String code1, String phone1) {
        super(appActivity, message);
        activity = loginNextActivity;
        this.code = code1;
        this.phone = phone1;
    }

    @Override
    public void onNext(Object o) {
        // The reply must be a BaseBean whose data is a LoginBean or null; any other type fails the
        // casts below.
        BaseBean data = (BaseBean) o;
        // Login time is saved before any check, even when the login fails or carries no data.
        activity.saveLoginTime();
        LoginBean loginBean = (LoginBean) data.data;
        if (loginBean != null) {
            // Read before the checks but used only in the single-company branch, where it must not
            // be null because setHasPassword is called on it.
            LoginBean.LoginResultBean loginResult = loginBean.getLoginResult();
            if (!loginBean.isIsRight()) {
                ToastUtil.showToast(data.message, 0);
            } else if (loginBean.isHasManyCompanys()) {
                Intent intent = new Intent(activity.getAppActivity(), ChooseTeamActivity.class);
                intent.putExtra("team_data", loginBean);
                intent.putExtra("code", code);
                intent.putExtra("phone", phone);
                intent.putExtra("hasPassword", activity.mHasPassword);
                activity.startActivity(intent);
            } else {
                List<LoginBean.UserListBean> userList = loginBean.getUserList();
                // Every user writes the same "userId" key, so the last entry wins; an empty list
                // saves nothing.
                for (LoginBean.UserListBean userListBean : userList) {
                    AppUtils.saveString("userId", userListBean.getUserId());
                }
                // hasPassword is copied into the result before it is saved, then the main screen
                // opens and this one finishes.
                loginResult.setHasPassword(activity.mHasPassword);
                AppUtils.saveLoginResult(activity.getAppActivity(), loginResult);
                Intent intent = new Intent(activity.getAppActivity(), MainActivity.class);
                // AppRefresh is posted before the main screen is started and before this screen
                // finishes.
                EventBus.getDefault().post(new AppRefresh());
                activity.startActivity(intent);
                activity.finish();
            }
        } else {
            // A reply with no data is reported through AppUtils.showMessage, not the toast used
            // for a wrong login.
            AppUtils.showMessage(data.message);
        }
    }
}
