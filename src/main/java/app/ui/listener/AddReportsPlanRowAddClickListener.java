/*
 * Makes another view act as the add-plan button by replaying that button's click.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

public class AddReportsPlanRowAddClickListener implements View.OnClickListener {
    public final AddReportsActivity activity;

    public AddReportsPlanRowAddClickListener(AddReportsActivity addReportsActivity) {
        this.activity = addReportsActivity;
    }

    @Override
    public void onClick(View view) {
        // callOnClick runs mAddPlan's own listener, and no debounce is applied here.
        this.activity.mAddPlan.callOnClick();
    }
}
