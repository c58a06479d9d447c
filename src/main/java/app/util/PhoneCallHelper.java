/*
 * Places a phone call and uploads a record of it. callPhone stores the number and remark, then
 * requests permission, and PhoneCallPermissionCallback registers the shared listener, clears the
 * times and dials. The listener stamps the start when the line goes off-hook. On the next idle
 * state with a start recorded, it submits the start, caller name, end, remark and number, clears
 * the start and stops listening. All call data lives in static fields, so a later callPhone
 * overwrites the number and remark of an earlier call.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.app.Config;

import app.presenter.CallReportPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhoneCallHelper {


    /**
     * Formats both call times to the second, in the device's default time zone.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

    //用以记录打电话的开始时间
    public static String callStartTime;
    public static String callEndTime;
    public static String callerName;

    public static String phoneNumber;

    public static String remark;

    public static CallStateListener callStateListener = new CallStateListener();

    public static CallReportPresenter callRecordRepository = new CallReportPresenter();

    /**
     * num is kept for the upload and also given to the permission callback, which dials it. caller
     * becomes the remark, not callerName.
     */
    public static void callPhone(Activity context, String num, String caller) {
        phoneNumber = num;
        remark = caller;
        PermissionHelper.requestPermissions(context, Config.RequestCode.PHONE, new String[]{}, new PhoneCallPermissionCallback(context,num));
    }

    /**
     * Tracks one outgoing call. telephonyManager must be set before listen is called, so that the
     * idle branch can unregister this listener.
     */
    static class CallStateListener extends PhoneStateListener {

        public TelephonyManager telephonyManager;

        public CallStateListener() {
            super();
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                //手机处于挂断状态
                case TelephonyManager.CALL_STATE_IDLE:
                    //通话结束后，只有记录有通话开始时间，才执行上传操作
                    if (!TextUtils.isEmpty(callStartTime)) {
                        //用以记录打电话的结束时间
                        callEndTime = dateFormat.format(new Date());
                        //上传通话记录
                        callRecordRepository.submitCallReport(
                                callStartTime,
                                callerName,
                                callEndTime,
                                remark,
                                phoneNumber
                        );
                        //上传完成后置空通话开始时间，以防止下次通话结束后又上传同样的值
                        callStartTime = "";
                        //上传后停止侦听，之后的来电不再当作这次拨打上传
                        telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                    }
                    break;

                //手机铃响状态（来电）
                case TelephonyManager.CALL_STATE_RINGING:
                    // An incoming ring leaves the recorded times unchanged.
                    break;
                // Each off-hook overwrites the start, so the start that gets uploaded is the last
                // off-hook before idle.
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    callStartTime = dateFormat.format(new Date());
                    break;
            }
        }
    }

}
