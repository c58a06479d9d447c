/*
 * Handles the payment result message for the join-member screen. It reads the status and result
 * strings from a result map and shows a success or failure message. On success it also passes the
 * result to the activity's presenter for syncing.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.util.AppUtils;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;

import java.util.Iterator;
import java.util.Map;

public class JoinMemberPayHandler extends Handler {
    public final JoinMemberActivity activity;

    public JoinMemberPayHandler(JoinMemberActivity joinMemberActivity) {
        this.activity = joinMemberActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        // Only messages with what == 1 are handled, and any other message is ignored without
        // feedback.
        if (message.what == 1) {
            Map map = (Map) message.obj;
            String status = null;
            String result = null;
            // A null map leaves status null, which falls through to the failure message.
            if (map != null) {
                Iterator it = map.keySet().iterator();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    if (TextUtils.equals(key, "resultStatus")) {
                        status = (String) map.get(key);
                    } else if (TextUtils.equals(key, "result")) {
                        result = (String) map.get(key);
                    } else if (TextUtils.equals(key, "memo")) {
                        String memo = (String) map.get(key);
                    }
                }
            }
            // Only status "9000" counts as success. Any other value, including a missing one,
            // shows the failure text "支付失败".
            if (TextUtils.equals(status, "9000")) {
                AppUtils.showMessage("支付成功");
                // The raw result string goes to notifyAliPaySync, and it can be null if the map
                // lacked a "result" key.
                this.activity.mPresenter.notifyAliPaySync(result);
                return;
            }
            AppUtils.showMessage("支付失败");
        }
    }
}
