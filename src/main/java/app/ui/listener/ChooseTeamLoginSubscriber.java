/*
 * Handles the login reply after a company identity has been picked on ChooseTeamActivity. A "200"
 * code stores the user id and login result, opens MainActivity and closes the chooser. A "400"
 * while no user is chosen asks the user to pick an identity, and any other reply shows the server
 * message.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.util.AppUtils;
import app.network.rx.DialogSubscriber;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.model.AppRefresh;
import org.greenrobot.eventbus.EventBus;
import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;

public class ChooseTeamLoginSubscriber extends DialogSubscriber<BaseBean<LoginBean.LoginResultBean>> {
    public final ChooseTeamActivity chooseTeamActivity;

    public ChooseTeamLoginSubscriber(ChooseTeamActivity chooseTeamActivity, Activity activity) {
        super(activity, "");
        this.chooseTeamActivity = chooseTeamActivity;
    }

    @Override
    public void onNext(BaseBean<LoginBean.LoginResultBean> baseBean) {
        if (TextUtils.equals("200", baseBean.code)) {
            AppUtils.putString("userId", chooseTeamActivity.mUserId);
            // hasPassword is copied into the result before saveLoginResult, so the stored login
            // carries the value the chooser was given.
            baseBean.data.setHasPassword(chooseTeamActivity.mHasPassword);
            AppUtils.saveLoginResult(chooseTeamActivity.getAppActivity(), baseBean.data);
            chooseTeamActivity.startActivity(new Intent(chooseTeamActivity.getAppActivity(), MainActivity.class));
            // AppRefresh is posted on the default EventBus once MainActivity has been started, and
            // finish comes last, so the chooser is taken off the back stack.
            EventBus.getDefault().post(new AppRefresh());
            chooseTeamActivity.finish();

        } else if (TextUtils.equals("400", baseBean.code) && TextUtils.isEmpty(chooseTeamActivity.mUserId)){
            AppUtils.showToast("请选择一个企业身份");
        } else {
            AppUtils.showToast(baseBean.message);
        }
    }
}
