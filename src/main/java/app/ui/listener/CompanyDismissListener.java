/*
 * Closes the activity's mQuickPop popup on tap; the field is read at click time, so the popup must
 * exist by then.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;

public class CompanyDismissListener implements View.OnClickListener {
    public final CompanyActivity activity;

    public CompanyDismissListener(CompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mQuickPop.dismiss();
    }
}
