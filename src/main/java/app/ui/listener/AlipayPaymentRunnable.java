/*
 * Runs an Alipay payV2 call with the given order string and hands the result map to the activity's
 * handler as a message with what = 1.
 */
package app.ui.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;

import java.util.Map;

public class AlipayPaymentRunnable implements Runnable {
    public final JoinMemberActivity activity;
    public final String payInfo;

    public AlipayPaymentRunnable(JoinMemberActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // payV2 blocks until the payment flow returns, so this runnable belongs on a worker
        // thread. The handler carries the result back to the activity.
        PayTask alipay = new PayTask(activity);

        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;

        activity.mHandler.sendMessage(msg);
    }
}
