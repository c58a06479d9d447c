/*
 * Shows one web page on its own screen. A caller starts it with a URL and an optional title in the
 * Intent extras. initData configures a ProgressWebView through WebViewInitializer. initView then
 * attaches that view to the container, routes load progress and page titles to the progress bar
 * and title bar, and loads the URL through WebHelper. The lifecycle, key and title callbacks share
 * mWebView and mProgressWebView and check them for null, because onDestroy clears them. Page
 * script reaches native code through two bridge objects, and the back key steps through web
 * history before leaving the screen.
 */
package com.calvilor.foxsaasapp.ui.view.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.titlebar.TitleBar;
import app.util.Logger;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.base.AppActivity;
import com.calvilor.foxsaasapp.ui.view.web.init.WebChromeClientImpl;
import com.calvilor.foxsaasapp.ui.view.web.init.WebViewInitializer;
import com.calvilor.foxsaasapp.ui.view.web.route.WebHelper;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WebActivity extends AppActivity {

    public static final String URL = "URL";
    public static final String TITLE = "title";

    public ProgressWebView mProgressWebView;
    public WebView mWebView;
    public FrameLayout mFlWebContainer;
    public WebViewInitializer mWebViewInitializer;
    public TitleBar mTitleBar;
    public String mTitle;
    public String mUrl;
    public final ReferenceQueue<WebView> WEB_VIEW_QUEUE = new ReferenceQueue<>();
    public String mRisk_position;


    /**
     * Opens the page with no title, so the title bar later shows whatever title the page itself
     * reports.
     */
    public static final void openWebActivity(Activity context, String url) {
        openWebActivity(context, url, null);
    }

    /**
     * A null context starts nothing; the URL and title travel as extras under the URL and TITLE
     * keys, which initView and initData read back.
     */
    public static final void openWebActivity(Activity context, String url, String title) {
        if (context != null) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(URL, url);
            intent.putExtra(TITLE, title);
            context.startActivity(intent);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // If a view is already present it is emptied and destroyed; the setup branch below runs
        // only when there is none yet.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        } else {
            mProgressWebView = new ProgressWebView(this);
            mWebView = mProgressWebView.getWebView();
            //绑定到弱引用
            final WeakReference<WebView> reference = new WeakReference<>(mWebView, WEB_VIEW_QUEUE);
            // The weak reference is registered with WEB_VIEW_QUEUE; get() still returns the same
            // view here because mWebView and mProgressWebView hold it strongly.
            mWebView = reference.get();
            // Settings come first, then the page and chrome clients; initWebChromeClient also
            // creates the client that initView's setOnWebChromeListener call needs.
            mWebView = mWebViewInitializer.initWebView(mWebView);
            mWebView.setWebViewClient(mWebViewInitializer.initWebViewClient());
            mWebView.setWebChromeClient(mWebViewInitializer.initWebChromeClient());
            // Page script sees these objects as window.AndroidWebJS and window.foxsaas.
            mWebView.addJavascriptInterface(new WebJSInterface(this), "AndroidWebJS");
            mWebView.addJavascriptInterface(new JSHook(), "foxsaas");
        }
    }

    @Override
    public Object getLayout() {
        return R.layout.act_web;
    }

    @Override
    public void initData() {
        // initView depends on this having run, since it uses mWebViewInitializer and the chrome
        // client created here.
        mTitle = getIntent().getStringExtra(TITLE);
        mWebViewInitializer = new WebViewInitializer(this);
        initWebView();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mFlWebContainer = (FrameLayout) findViewById(R.id.fl_web_container);
        // Maps load progress onto the bar and, when the Intent carried no title, copies the page
        // title into the title bar.
        mWebViewInitializer.setOnWebChromeListener(new WebChromeClientImpl.OnWebChromeListener() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mProgressWebView == null) {
                    return;
                }
                ProgressBar progressbar = mProgressWebView.getProgressbar();
                if (progressbar == null) {
                    return;
                }
                // At 100 the bar is hidden; any lower value shows it again, so a later navigation
                // brings it back. For example, 40 makes it visible at 40 percent.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE) {
                        progressbar.setVisibility(View.VISIBLE);
                    }
                    progressbar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // An explicit title from the Intent wins over titles the page reports.
                if (mTitleBar != null && TextUtils.isEmpty(mTitle)) {
                    mTitleBar.setViewText(R.id.m_bar_tv_title, title + "");
                }
            }
        });
        // Clearing the container keeps only one web view in it if initView runs again.
        if (mFlWebContainer.getChildCount() > 0) {
            mFlWebContainer.removeAllViews();
        }
        mFlWebContainer.addView(mProgressWebView);
        mUrl = getIntent().getStringExtra(URL);

        // Without a URL extra nothing is loaded and the page area stays empty.
        if (mWebView != null && mUrl != null) {
            WebHelper.Holder.INSTANCE.loadPage(mWebView, mUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the web view from its parents before destroy(), then nulls both fields so the
        // key, pause and resume handlers skip the released view.
        if (mFlWebContainer != null && mWebView != null) {
            mWebView.removeAllViews();
            mProgressWebView.removeAllViews();
            mFlWebContainer.removeAllViews();
            mWebView.destroy();
            mWebView = null;
            mProgressWebView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates web history while there is any; otherwise it falls through to the
        // activity's default back handling.
        if (mWebView != null && keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();//返回上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause so the WebView suspends its work along with the activity.
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume so the WebView restarts its work along with the activity.
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    public void setTitle(TitleBar titleBar) {
        // Stores the bar for onReceivedTitle; the styling below applies only when the Intent
        // supplied a title, so untitled pages keep the bar's default look.
        mTitleBar = titleBar;
        if (mTitleBar != null && !TextUtils.isEmpty(mTitle)) {
            mTitleBar.setViewText(R.id.m_bar_tv_title, mTitle);
            ImageView mBar_iv_left = mTitleBar.findViewById(R.id.m_bar_iv_left);
            if (mBar_iv_left != null) {
                mBar_iv_left.setImageResource(R.drawable.white_back_icon);
            }
            LinearLayout title_root = mTitleBar.findViewById(R.id.title_root);
            if (title_root != null) {
                title_root.setBackgroundColor(Color.parseColor("#f77d19"));
            }
            TextView m_bar_tv_title = mTitleBar.findViewById(R.id.m_bar_tv_title);
            if (m_bar_tv_title != null) {
                m_bar_tv_title.setTextColor(Color.parseColor("#ffffff"));
            }
            // Looks up the same title view again to set its text size to 15 sp.
            TextView m_bar_tv_title_mathiness = mTitleBar.findViewById(R.id.m_bar_tv_title);
            if (m_bar_tv_title_mathiness != null) {
                m_bar_tv_title_mathiness.setTextSize(15);
            }
        }
    }

    /**
     * Methods exposed to page script as window.foxsaas; calls from the page arrive on a WebView
     * background thread, not the main thread.
     */
    public class JSHook {
        @JavascriptInterface
        public void backFun(String json) {
            // Only logs the JSON string the page passes.
            Logger.log("json == " + json);
        }

        @JavascriptInterface
        public void finish() {
            // Lets the page close this screen.
            WebActivity.this.finish();
        }
    }
}
