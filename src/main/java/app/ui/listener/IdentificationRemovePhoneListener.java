package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;

/**
 * Holds the row view it was created for; a tap detaches that one row from mLlAddPhone and leaves
 * the others untouched.
 */
public class IdentificationRemovePhoneListener implements View.OnClickListener {
    public final IdentificationActivity activity;
    public final View view;

    public IdentificationRemovePhoneListener(IdentificationActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        activity.mLlAddPhone.removeView(view);
    }
}
