/*
 * Validates the new-password fields of the save-password screen. If every check passes, it sends
 * the reset through the activity's presenter, with a MemberPasswordResetObserver handling the
 * reply.
 */
package app.ui.listener;

import app.util.AppUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calvilor.foxsaasapp.ui.activity.MeSavePasswordActivity;

import app.util.ToastUtil;

public class PasswordResetClickListener implements View.OnClickListener {
    public final MeSavePasswordActivity activity;

    public PasswordResetClickListener(MeSavePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String newPassword = activity.mEtNewPwd.getText().toString();
        String checkPassword = activity.mEtCheckNewPwd.getText().toString();
        // The device id is read before validation, including on clicks where a check fails and
        // nothing is sent.
        String deviceNum = AppUtils.getDeviceId();

        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast("请输入新密码", Toast.LENGTH_SHORT);
            return;
        }

        // Requires at least 6 characters, each a letter, digit or underscore. For example,
        // "abc_12" passes, while "abc12" (too short) and "abc 123" (space) fail.
        if (newPassword.length() < 6 || !newPassword.matches("[A-Za-z0-9_]+")) {
            ToastUtil.showToast("请输入6-20位字母或数字", Toast.LENGTH_SHORT);
            return;
        }

        // The checks run in order and return at the first failure, so each click shows at most one
        // toast.
        if (TextUtils.isEmpty(checkPassword)) {
            ToastUtil.showToast("请再次输入新密码", Toast.LENGTH_SHORT);
            return;
        }

        if (!TextUtils.equals(newPassword,checkPassword)){
            ToastUtil.showToast("请确认两次输入一致的密码", Toast.LENGTH_SHORT);
            return;
        }

        // Both the new password and its confirmation are sent, together with the code and mobile
        // number held by the activity.
        activity.mPresenter.setMePassword(
                new MemberPasswordResetObserver(this, activity.getAppActivity()),
                newPassword, activity.mCode, activity.mMobile, checkPassword, deviceNum);
    }
}
