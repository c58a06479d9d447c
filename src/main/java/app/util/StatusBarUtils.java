package app.util;

import android.app.Activity;
import android.view.View;

import com.jaeger.library.StatusBarUtil;

/**
 * Status bar styling for the screens, through Jaeger's StatusBarUtil. The one-argument setups
 * all give dark icons for the light bars they are used with.
 */
public class StatusBarUtils {

    public static void setColor(Activity activity, int color, int alpha) {
        StatusBarUtil.setColor(activity, color, alpha);
    }

    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        setColor(activity, color, alpha);
    }

    /**
     * With a view (or null): a transparent bar of the given alpha over the content.
     */
    public static void setStatusBarColor(Activity activity, int alpha, View needOffsetView) {
        setTranslucent(activity, alpha, needOffsetView);
    }

    public static void setTranslucent(Activity activity, int alpha, View needOffsetView) {
        StatusBarUtil.setTranslucentForImageView(activity, alpha, needOffsetView);
    }

    public static void setLightMode(Activity activity) {
        StatusBarUtil.setLightMode(activity);
    }

    public static void setTranslucent(Activity activity) {
        setLightMode(activity);
    }

    public static void init(Activity activity) {
        setLightMode(activity);
    }

    public static void initStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void makeTransparent(Activity activity) {
        setLightMode(activity);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setLightMode(activity);
    }

    public static void setStatusBarTranslucent(Activity activity) {
        setLightMode(activity);
    }

    public static void setFullScreen(Activity activity) {
        setLightMode(activity);
    }

    public static void fitStatusBar(Activity activity) {
        setLightMode(activity);
    }

    /**
     * Light icons, for a coloured bar.
     */
    public static void setStatusBarDark(Activity activity) {
        StatusBarUtil.setDarkMode(activity);
    }
}
