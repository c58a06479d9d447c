/*
 * Runs an Alipay payV2 request for the recharge screen and hands the result map back through the
 * activity's handler as a Message whose what is 1.
 */
package app.ui.listener;

import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;

import java.util.Map;

public class AlipayPayRunnable implements Runnable {
    public final RechargeActivity activity;
    public final String payInfo;

    public AlipayPayRunnable(RechargeActivity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // payV2 returns only when the payment flow ends, so this runnable must run off the main
        // thread; the true argument asks the SDK to show its loading indicator.
        PayTask alipay = new PayTask(activity.mActivity);
        Map<String, String> result = alipay.payV2(payInfo, true);
        Log.i("msp", result.toString());

        Message msg = new Message();
        // what = 1 is the only value PayResultHandler.handleMessage acts on.
        msg.what = 1;
        msg.obj = result;
        activity.mHandler.sendMessage(msg);
    }
}
