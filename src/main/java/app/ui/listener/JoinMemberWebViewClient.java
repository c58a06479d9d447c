/*
 * WebView client for the join-member page that keeps the default page handling. onPageFinished
 * only calls the base method, and the activity argument is not kept.
 */
package app.ui.listener;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;

public class JoinMemberWebViewClient extends WebViewClient {
    public JoinMemberWebViewClient(JoinMemberActivity activity) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
