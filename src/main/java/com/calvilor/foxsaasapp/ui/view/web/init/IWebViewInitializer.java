/*
 * Declares the three setup steps for a WebView: configure its settings, then supply its page
 * client and its browser-chrome client.
 */
package com.calvilor.foxsaasapp.ui.view.web.init;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface IWebViewInitializer {
    WebView initWebView(WebView webView);

    WebViewClient initWebViewClient();

    WebChromeClient initWebChromeClient();
}
