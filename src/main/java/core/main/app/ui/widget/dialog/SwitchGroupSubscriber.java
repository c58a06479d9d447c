package core.main.app.ui.widget.dialog;

import android.content.Intent;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.LoginBean;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

/**
 * Result of switching company: on success the new user and login result are stored and the main
 * screen starts afresh under the new company; otherwise the server's message is shown.
 */
public class SwitchGroupSubscriber extends DialogSubscriber<BaseBean<LoginBean.LoginResultBean>> {
    public final SwitchGroupDialog host;
    public final String userId;

    public SwitchGroupSubscriber(SwitchGroupDialog host, String userId) {
        super(host.activity, "");
        this.host = host;
        this.userId = userId;
    }

    @Override
    public void onNext(BaseBean<LoginBean.LoginResultBean> baseBean) {
        if (TextUtils.equals("200", baseBean.code)) {
            AppUtils.putString("userId", userId);
            AppUtils.saveLoginResult(host.activity, baseBean.data);
            Intent intent = new Intent(host.activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            host.activity.startActivity(intent);
        } else {
            AppUtils.showToast(baseBean.message);
        }
    }
}
