/*
 * Applies one fixed configuration to a WebView and supplies the clients that go with it.
 * initWebView turns on JavaScript, DOM storage, database, app cache, file access, zoom gestures
 * and wide-viewport fitting. initWebViewClient keeps http and https links inside the same view,
 * and initWebChromeClient builds a WebChromeClientImpl and remembers it. setOnWebChromeListener
 * works on that remembered client, so it must run after initWebChromeClient or it throws a
 * NullPointerException.
 */
package com.calvilor.foxsaasapp.ui.view.web.init;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewInitializer implements IWebViewInitializer {
    public Activity activity;
    public WebChromeClientImpl.OpenFileChooserListener listener;

    public WebViewInitializer(Activity activity) {
        this.activity = activity;
        // With this constructor the chrome client receives a null file chooser listener.
        this.listener = null;
    }

    public WebViewInitializer(Activity activity,
                              WebChromeClientImpl.OpenFileChooserListener callback) {
        this.activity = activity;
        listener = callback;
    }

    /**
     * Set only by initWebChromeClient; each call replaces it, so a listener set afterwards reaches
     * only the newest client.
     */
    public WebChromeClientImpl client;

    @Override
    public WebView initWebView(WebView webView) {
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //允许js交互
        webSettings.setJavaScriptEnabled(true);
        //允许js弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setAllowFileAccess(true);

        webSettings.setSupportZoom(true);

        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setAppCacheEnabled(true);

        // Together with setLoadWithOverviewMode, makes the page honor its viewport width and zoom
        // out to fit the screen.
        webSettings.setUseWideViewPort(true);

        // Long.MAX_VALUE gives the app cache no size limit of its own.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webSettings.setDomStorageEnabled(true);

        webSettings.setGeolocationEnabled(true);
        return webView;
    }

    @Override
    public WebViewClient initWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Because | binds tighter than &&, the null check guards both startsWith calls. A
                // matching link is loaded into the same view and consumed; any other scheme goes
                // to the default handling.
                if (url != null && url.startsWith("http") | url.startsWith("https")) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }
        };
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        client = new WebChromeClientImpl();
        client.setOpenFileChooserListener(listener);
        return client;
    }

    public void setOnWebChromeListener(
            WebChromeClientImpl.OnWebChromeListener onWebChromeListener) {
        client.setOnWebChromeListener(onWebChromeListener);
    }
}
