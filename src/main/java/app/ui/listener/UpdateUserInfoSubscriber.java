/*
 * Handles the reply to a profile update started by UpdateUserInfoClickListener. The server message
 * is shown in both branches, and only a "200" code also finishes the activity, so on any other
 * code the user stays on the form.
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import app.network.rx.ActivitySubscriber;
import app.util.ToastUtil;
import com.calvilor.foxsaasapp.model.BaseBean;

public class UpdateUserInfoSubscriber extends ActivitySubscriber<BaseBean<String>> {
    public final UpdateUserInfoClickListener listener;

    public UpdateUserInfoSubscriber(UpdateUserInfoClickListener listener, Activity activity) {
        super(activity);
        this.listener = listener;
    }

    @Override
    public void onNext(BaseBean<String> baseBean) {
        if (TextUtils.equals("200", baseBean.code)) {
            ToastUtil.showToast(baseBean.message, Toast.LENGTH_SHORT);
            listener.activity.finish();
        } else {
            ToastUtil.showToast(baseBean.message, Toast.LENGTH_SHORT);
        }
    }
}
