/*
 * Validates the edited text on UpdateUserInfoActivity and sends it to the presenter method chosen
 * by type, along with value. Each accepted case builds a new UpdateUserInfoSubscriber, which
 * finishes the activity on success. A failed check shows a toast and returns without sending a
 * request.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import app.util.StringUtils;
import app.util.ToastUtil;
import com.calvilor.foxsaasapp.ui.activity.UpdateUserInfoActivity;

public class UpdateUserInfoClickListener implements View.OnClickListener {
    public final UpdateUserInfoActivity activity;
    public final String type;
    public final String value;

    public UpdateUserInfoClickListener(UpdateUserInfoActivity activity, String type, String value) {
        this.activity = activity;
        this.type = type;
        this.value = value;
    }


    @Override
    public void onClick(View v) {
        final String userInfo = StringUtils.getText(activity.mEtContent);
        // A type outside the four cases does nothing; a null type would throw
        // NullPointerException, as any switch on a null String does.
        switch (type) {
            case "company":
                // Company names need at least 2 characters: "A" is rejected and "AB" passes.
                if (userInfo.length() < 2) {
                    ToastUtil.showToast("公司名称不能少于2个字", Toast.LENGTH_SHORT);
                    return;
                }
                activity.mPresenter.updateCompanyName(new UpdateUserInfoSubscriber(this, activity.getAppActivity()), userInfo, value);
                break;
            case "email":
                if (!userInfo.matches("^[a-zA-Z0-9.!#$%&'*+\\/=?^_`{|}~-]+@[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?(?:\\.[a-zA-Z0-9](?:[a-zA-Z0-9-]{0,61}[a-zA-Z0-9])?)*$")) {
                    ToastUtil.showToast("邮箱格式错误", Toast.LENGTH_SHORT);
                    return;
                }
                activity.mPresenter.updateEmail(new UpdateUserInfoSubscriber(this, activity.getAppActivity()), userInfo, value);
                break;
            case "name":
                // Names must be 2 to 100 characters long.
                if (userInfo.length() < 2 || userInfo.length() > 100) {
                    ToastUtil.showToast("姓名不能少于2个字", Toast.LENGTH_SHORT);
                    return;
                }
                activity.mPresenter.updateUserName(new UpdateUserInfoSubscriber(this, activity.getAppActivity()), userInfo, value);
                break;
            case "position":
                // Position has only an upper bound of 50 characters, so an empty position is
                // accepted.
                if (userInfo.length() > 50) {
                    ToastUtil.showToast("职位不能超过50个字", Toast.LENGTH_SHORT);
                    return;
                }
                activity.mPresenter.updateUserPosition(new UpdateUserInfoSubscriber(this, activity.getAppActivity()), userInfo, value);
                break;
        }
    }
}
