/*
 * Closes the hosting Activity when the bar's left icon is tapped, and does nothing if the
 * builder's context is not an Activity. TitleBarBase installs it as the default left-icon
 * listener.
 */
package app.titlebar;

import android.app.Activity;
import android.view.View;

/**
 * 标题栏左侧默认图标点击事件监听器
 */
public class BackClickListener implements View.OnClickListener {
    public final TitleBar.Builder builder;

    public BackClickListener(TitleBar titleBar, TitleBar.Builder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        if (builder.context instanceof Activity) {
            Activity activity = (Activity) this.builder.context;
            activity.finish();
        }
    }
}
