package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;

/**
 * Keeps the row view it was built for, so a tap removes exactly that row from mLlAddMobile and
 * leaves the other rows in place.
 */
public class IdentificationRemoveMobileListener implements View.OnClickListener {
    public final IdentificationActivity activity;
    public final View view;

    public IdentificationRemoveMobileListener(IdentificationActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.mLlAddMobile.removeView(view);
    }
}
