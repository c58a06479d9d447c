/*
 * Clickable text span that opens the service agreement page in the in-app web screen, titled with
 * the service_agreement string.
 */
package app.ui.listener;

import android.text.style.ClickableSpan;
import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.activity.SplashActivity;
import com.calvilor.foxsaasapp.ui.view.web.WebActivity;

public class AgreementSpan extends ClickableSpan {
  public final SplashActivity activity;

  public AgreementSpan(SplashActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View view) {
    // The page address is fixed in code rather than read from resources.
    String url = "https://res.vendor.example/resources/vendor/app/res/html/agreement.html?v=10";
    WebActivity.openWebActivity(activity, url, activity.getString(R.string.service_agreement));
  }
}
