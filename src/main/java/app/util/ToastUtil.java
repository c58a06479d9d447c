/*
 * Shows one toast at a time from the application context. Each call cancels the previous toast,
 * then shows either a plain text toast or the shared custom view, placed at the bottom centre and
 * raised by offsetY. Gravity, offsets and the custom view are static and apply to every later
 * toast.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;


/**
 * 功能：显示提示信息的工具类
 */

public final class ToastUtil {

    /**
     * 提示的定位样式
     */
    public static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

    public static int offsetX = 0;
    /**
     * 64dp in pixels, rounded: density 1.5 gives (int)(96 + 0.5) = 96. The value is computed when
     * the class loads, so AppUtils.context must already be set.
     */
    public static int offsetY = (int) (64 * AppUtils.context
            .getResources()
            .getDisplayMetrics()
            .density + 0.5);

    @SuppressLint("StaticFieldLeak")
    public static View customView;

    /**
     * android.widget.Toast
     */
    public static Toast toast;

    static {
        new Handler(Looper.getMainLooper());
    }

    public static void showToastRes(@StringRes int resId, int duration) {
        CharSequence text = AppUtils.context.getResources().getText(resId);
        showToast(text.toString(), duration);
    }

    public static void showToast(CharSequence text, int duration) {
        // Cancelling first stops a new message from queuing behind the old one.
        if (null != toast) {
            toast.cancel();
            toast = null;
        }
        // With a custom view set, text is not shown by this method; the view must already hold
        // what to display.
        if (null != customView) {
            toast = new Toast(AppUtils.context);
            toast.setView(customView);
            toast.setDuration(duration);
        } else {
            toast = Toast.makeText(AppUtils.context, text, duration);
        }

        toast.setGravity(gravity, offsetX, offsetY);
        toast.show();
    }
}
