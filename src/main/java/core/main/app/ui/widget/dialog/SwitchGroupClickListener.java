package core.main.app.ui.widget.dialog;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.LoginBean;

import app.presenter.LoginPresenter;
import app.util.AppUtils;

/**
 * Switches to the picked company: the current one is left as it is, another is chosen through
 * /login/chooseCompany with the logged-in mobile number.
 */
public class SwitchGroupClickListener implements DialogInterface.OnClickListener {
    public final SwitchGroupDialog host;

    public SwitchGroupClickListener(SwitchGroupDialog host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LoginBean.UserListBean user = host.userList.get(which);
        if (TextUtils.equals(user.getUserId(), AppUtils.getUserId())) {
            return;
        }
        String mobile = AppUtils.loginResult.getUserInfo().getMobile();
        new LoginPresenter().requestChooseCompany(new SwitchGroupSubscriber(host, user.getUserId()), "", mobile, user.getUserId());
    }
}
