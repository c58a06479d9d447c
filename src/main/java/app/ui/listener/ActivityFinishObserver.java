/*
 * Handles the reply to a save-password request. The reply's message is always toasted, and the
 * activity held by the owning listener is finished only when the code is "200".
 */
package app.ui.listener;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.ActivitySubscriber;
import app.util.ToastUtil;

public class ActivityFinishObserver extends ActivitySubscriber {
    public final SavePasswordListener outer;

    public ActivityFinishObserver(SavePasswordListener outer, Activity activity) {
        super(activity);
        this.outer = outer;
    }

    @Override
    public void onNext(Object value) {
        BaseBean baseBean = (BaseBean) value;
        // TextUtils.equals is null-safe, so a reply with no code counts as a failure and leaves
        // the screen open.
        if (TextUtils.equals("200", baseBean.code)) {
            ToastUtil.showToast(baseBean.message, Toast.LENGTH_SHORT);
            outer.activity.finish();
        } else {
            ToastUtil.showToast(baseBean.message, Toast.LENGTH_SHORT);
        }
    }
}
