package app.main.core.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.ChooseTeamActivity;
import com.calvilor.foxsaasapp.ui.activity.SetPasswordActivity;

import app.network.rx.DialogSubscriber;
import app.util.ToastUtil;

/**
 * Handles the reply to setting a new password. On success the user goes on to choose a team with
 * the login data the screen was started with; otherwise the server message is shown.
 */
public class SetPasswordSubscriber extends DialogSubscriber {
    public final SetPasswordActivity activity;

    public SetPasswordSubscriber(SetPasswordActivity setPasswordActivity, Activity hostActivity) {
        super(hostActivity, "");
        this.activity = setPasswordActivity;
    }

    @Override
    public void onNext(Object o) {
        BaseBean data = (BaseBean) o;
        ToastUtil.showToast(data.message, 0);
        if (TextUtils.equals("200", data.code)) {
            Intent intent = new Intent(activity.getAppActivity(), ChooseTeamActivity.class);
            intent.putExtra("team_data", activity.mLoginBean);
            intent.putExtra("code", activity.mArea_code);
            intent.putExtra("phone", activity.mPhone);
            intent.putExtra("hasPassword", true);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
