package com.calvilor.foxsaasapp.ui.view.web.route;

import android.webkit.WebView;

/**
 * Loads pages into the app's WebViews; one shared instance, reached through Holder.INSTANCE.
 */
public class WebHelper {

    public static class Holder {
        public static final WebHelper INSTANCE = new WebHelper();
    }

    public void loadPage(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
