package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.IdentificationActivity;

/**
 * Closes IdentificationActivity when the attached view is tapped, with no result set and nothing
 * saved first.
 */
public class IdentificationFinishListener implements View.OnClickListener {
    public final IdentificationActivity activity;

    public IdentificationFinishListener(IdentificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
