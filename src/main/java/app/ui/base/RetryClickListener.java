/*
 * Click listener that sends every click on its view to the owning activity's retry handler,
 * whichever view was clicked.
 */
package app.ui.base;

import android.view.View;

import com.calvilor.foxsaasapp.ui.base.AppActivity;

public class RetryClickListener  implements View.OnClickListener {
    public final AppActivity activity;

    public RetryClickListener(AppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onRetryClick();
    }
}
