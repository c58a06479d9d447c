/*
 * Forwards WebView callbacks to two optional listeners set through setters; every callback checks
 * for null and falls back to the default handling.
 */
package com.calvilor.foxsaasapp.ui.view.web.init;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Passes the page's loading progress and title to the screen, and file-chooser requests to a
 * listener when one is set.
 */
public class WebChromeClientImpl extends WebChromeClient {

    public OnWebChromeListener onWebChromeListener;
    /**
     * Each setter holds one listener; calling it again replaces the earlier one.
     */
    public OpenFileChooserListener openFileChooserListener;

    public void setOnWebChromeListener(OnWebChromeListener listener) {
        this.onWebChromeListener = listener;
    }

    public void setOpenFileChooserListener(OpenFileChooserListener listener) {
        this.openFileChooserListener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The default handling runs first, then the listener receives the same values.
        super.onProgressChanged(view, newProgress);
        if (onWebChromeListener != null) {
            onWebChromeListener.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (onWebChromeListener != null) {
            onWebChromeListener.onReceivedTitle(view, title);
        }
    }

    /**
     * Without a listener the page's file input gets the WebView's default handling.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (openFileChooserListener != null) {
            openFileChooserListener.onShowFileChooser(filePathCallback, fileChooserParams);
            // Returning true tells the WebView this client handles the request. The listener must
            // then call filePathCallback with the chosen files or with null; otherwise the page's
            // file input cannot open another chooser.
            return true;
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    public interface OnWebChromeListener {
        void onProgressChanged(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);
    }

    public interface OpenFileChooserListener {
        void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams);
    }
}
