/*
 * Handles the reply to a password reset. The server message is toasted in every case. On code
 * "200" it opens the main screen with a "position" extra of 3 and closes the reset screen.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;

import app.network.rx.ActivitySubscriber;
import app.util.ToastUtil;

public class MemberPasswordResetObserver extends ActivitySubscriber {
    public final PasswordResetClickListener outer;

    public MemberPasswordResetObserver(PasswordResetClickListener outer, Activity activity) {
        super(activity);
        this.outer = outer;
    }

    @Override
    public void onNext(Object value) {
        BaseBean baseBean = (BaseBean) value;
        if (TextUtils.equals("200", baseBean.code)) {
            ToastUtil.showToast(baseBean.message, Toast.LENGTH_SHORT);
            // The owning click listener's activity, reached through outer, serves both as the
            // Intent context and as the screen that is finished.
            Activity activity = outer.activity.getAppActivity();
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("position", 3);
            activity.startActivity(intent);
            // Calling finish() after startActivity leaves MainActivity on top and removes the
            // reset screen from the back stack.
            outer.activity.finish();
        } else {
            ToastUtil.showToast(baseBean.message, Toast.LENGTH_SHORT);
        }
    }
}
