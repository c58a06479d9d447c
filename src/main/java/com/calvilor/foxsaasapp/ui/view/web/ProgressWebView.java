/*
 * Builds a vertical layout with a thin horizontal progress bar stacked above a WebView that fills
 * the remaining space. It exposes both views so a hosting screen can load pages into the web view
 * and drive the bar from load progress. Both constructors run the same setup.
 */
package com.calvilor.foxsaasapp.ui.view.web;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.calvilor.foxsaasapp.R;

public class ProgressWebView extends LinearLayout {
    public WebView mWebView;
    public ProgressBar progressbar;

    public ProgressWebView(Context context) {
        super(context, null);
        addProgressbar(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addProgressbar(context);
    }

    private void addProgressbar(Context context) {
        // Clearing first leaves only these two children: the bar at index 0 and the web view at
        // index 1.
        removeAllViews();
        setOrientation(LinearLayout.VERTICAL);
        // bar
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar spans the full width and is 2 dp tall, converted to pixels by dip2px.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(2));
        progressbar.setLayoutParams(lp);
        Drawable drawable = context.getResources()
                .getDrawable(R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        addView(progressbar);
        // web
        mWebView = new WebView(context);
        mWebView.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mWebView);
    }

    /**
     * Scales by screen density and adds 0.5 before truncating, which rounds positive results to
     * the nearest pixel: 2 dp at density 2.625 gives 5.25 + 0.5 = 5.75, truncated to 5.
     */
    public int dip2px(int dipValue) {
        float reSize = getResources().getDisplayMetrics().density;
        return (int) ((dipValue * reSize) + 0.5);
    }

    public ProgressBar getProgressbar() {
        return progressbar;
    }

    public WebView getWebView() {
        return mWebView;
    }
}
