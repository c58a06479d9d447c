/*
 * Forwards a click on whatever view this listener is attached to into the activity's mAddPlan
 * view, so both views run the same click handling.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

public class AddReportsClickListener implements View.OnClickListener {
    public final AddReportsActivity activity;

    public AddReportsClickListener(AddReportsActivity addReportsActivity) {
        this.activity = addReportsActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.mAddPlan.callOnClick();
    }
}
