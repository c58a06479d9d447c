package app.util;

import android.util.Log;

/**
 * Debug log of the app, written under one tag while isDebug is on.
 */
public class Logger {

    public static final String TAG = "FOXSAAS_LOG";

    public static boolean isDebug = true;

    public static void log(String msg) {
        log(Log.DEBUG, msg);
    }

    /**
     * level is a Log priority (Log.DEBUG, Log.ERROR …); anything below Log.VERBOSE logs as debug.
     */
    public static void log(int level, String msg) {
        if (isDebug) {
            Log.println(level < Log.VERBOSE ? Log.DEBUG : level, TAG, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        log(Log.DEBUG, msg);
    }
}
