/*
 * Handles the result of the phone permission request made by PhoneCallHelper.callPhone. When
 * granted, it attaches the shared call-state listener, resets the stored times and caller name,
 * then dials the number with ACTION_CALL. When denied, it shows a tip only if isUserNoRealize is
 * set.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;


public final class PhoneCallPermissionCallback implements PermissionHelper.PermissionCallback {

    public final Activity activity;
    public final String phoneNumber;

    public PhoneCallPermissionCallback(Activity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onGranted() {
        //获取系统服务
        TelephonyManager telMgr = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // If the service is unavailable, the call is still placed, but no state is tracked and
        // nothing is uploaded.
        if (telMgr != null) {
            //调用侦听
            PhoneCallHelper.callStateListener.telephonyManager = telMgr;
            telMgr.listen(PhoneCallHelper.callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }

        //拨打电话前先清空通话状态信息
        PhoneCallHelper.callStartTime = "";
        PhoneCallHelper.callerName = "";
        PhoneCallHelper.callEndTime = "";


        // ACTION_CALL dials directly without the dialer screen. Any failure to start it, such as
        // no activity to handle it, shows a tip instead of crashing.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            activity.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showTip(activity, "");
        }
    }

    @Override
    public void onDenied(String[] whichPermissions, boolean isUserNoRealize) {
        if (isUserNoRealize) {

            AppUtils.showTip(activity, "");
        }
    }
}
