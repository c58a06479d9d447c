package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvilor.foxsaasapp.app.MyApplication;

import java.util.UUID;

/**
 * The id this installation sends as deviceId with every request: made once and kept in the app's
 * preferences.
 */
public class DeviceIdProvider {

    public static final String KEY_DEVICE_ID = "deviceId";

    public static String deviceId;

    public static String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences sp = MyApplication.mContext.getSharedPreferences("device", Context.MODE_PRIVATE);
            deviceId = sp.getString(KEY_DEVICE_ID, null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY_DEVICE_ID, deviceId).apply();
            }
        }
        return deviceId;
    }
}
