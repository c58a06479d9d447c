/*
 * Receives the Alipay result that AlipayPayRunnable posts, on the thread whose looper created this
 * handler. For what 1 it pulls resultStatus and result out of the map and shows a success or
 * failure toast. On success it also passes the result string to the presenter's aliPaySyncNotice.
 */
package app.ui.listener;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;

import java.util.Map;

public class PayResultHandler extends Handler {
    public final RechargeActivity activity;

    public PayResultHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            @SuppressWarnings("unchecked")
            Map<String,String> map = (Map<String,String>)msg.obj;
            String resultStatus = null;
            String result = null;
            // A null map leaves resultStatus null, which falls to the failure branch.
            if (map != null) {
                for (String key : map.keySet()) {
                    if (TextUtils.equals(key, "resultStatus")) {
                        resultStatus = map.get(key);
                    }
                    if (TextUtils.equals(key, "result")) {
                        result = map.get(key);
                    }
                    if (TextUtils.equals(key, "memo")) {
                        String memo = map.get(key);
                    }
                }
            }
            // Only the exact status "9000" counts as success; TextUtils.equals also handles null.
            if(TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(activity.mActivity, "支付成功", Toast.LENGTH_SHORT).show();
                activity.mPresenter.aliPaySyncNotice(result);
            } else {
                Toast.makeText(activity.mActivity, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
