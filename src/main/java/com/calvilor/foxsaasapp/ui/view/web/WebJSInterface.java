/*
 * Holds an activity for a JavaScript bridge; WebActivity registers an instance under the name
 * AndroidWebJS, and execute is the one method page script can call on it, returning null.
 */
package com.calvilor.foxsaasapp.ui.view.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class WebJSInterface {
    public final Activity mActivity;

    public static WebJSInterface create(Activity activity) {
        return new WebJSInterface(activity);
    }

    public WebJSInterface(Activity activity) {
        this.mActivity = activity;
    }

    @JavascriptInterface
    public String execute(String params) {
        if (mActivity != null) {
        }
        return null;
    }
}
