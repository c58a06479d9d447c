package app.ui.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calvilor.foxsaasapp.ui.activity.MeSetPasswordActivity;

import app.util.ToastUtil;

/**
 * The title bar's save: checks the three password boxes, then asks the server to change the
 * password. ActivityFinishObserver closes the screen on success.
 */
public class SavePasswordListener implements View.OnClickListener {
    public final MeSetPasswordActivity activity;

    public SavePasswordListener(MeSetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String oldPassword = activity.mEtOldPwd.getText().toString();
        String newPassword = activity.mEtNewPwd.getText().toString();
        String checkPassword = activity.mEtCheckNewPwd.getText().toString();
        // Checks stop at the first failure, so each tap shows at most one toast.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showToast("请输入原密码", Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast("请输入新密码", Toast.LENGTH_SHORT);
            return;
        }
        if (newPassword.length() < 6 || !newPassword.matches("[A-Za-z0-9_]+")) {
            ToastUtil.showToast("请输入6-20位字母或数字", Toast.LENGTH_SHORT);
            return;
        }
        if (!TextUtils.equals(newPassword, checkPassword)) {
            ToastUtil.showToast("请确认两次输入一致的密码", Toast.LENGTH_SHORT);
            return;
        }
        activity.mPresenter.changePassword(new ActivityFinishObserver(this, activity.getAppActivity()),
                activity.mAccountId, activity.mUserId, oldPassword, newPassword, checkPassword);
    }
}
