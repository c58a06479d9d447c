/*
 * Stand-in for the Alipay SDK: no Alipay client or server is reachable here, so every payment
 * ends unpaid: resultStatus "6001" (not "9000", the only status the app takes as paid). Written
 * from the app's calls; no library code.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers at once, with the keys the app reads: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay stand-in: payment not made");
        return result;
    }
}
