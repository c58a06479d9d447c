package app.ui.listener;

import android.webkit.WebViewClient;

import com.calvilor.foxsaasapp.ui.activity.MemberRecordsActivity;

/**
 * Keeps the membership-rights chart page inside the records screen's WebView.
 */
public class LineChartWebViewClient extends WebViewClient {
    public final MemberRecordsActivity activity;

    public LineChartWebViewClient(MemberRecordsActivity activity) {
        this.activity = activity;
    }
}
