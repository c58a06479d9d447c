/*
 * Submits the add-reports screen in two steps. It first maps the activity's mAction text to a
 * numeric type. It then calls the matching commit method: a cycle report with the period name for
 * the three periodic kinds, or a visit report for the visit kind.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

public class AddReportsSubmitClickListener implements View.OnClickListener {
    public final AddReportsActivity activity;

    public AddReportsSubmitClickListener(AddReportsActivity addReportsActivity) {
        activity = addReportsActivity;
    }

    @Override
    public void onClick(View v) {
        int type = 0;
        // mAction must be non-null, because a switch on a null string throws NullPointerException.
        // Any text not listed here maps to -1.
        switch (activity.mAction) {
            case "DAILY":
                type = 0;
                break;
            case "WEEKLY":
                type = 1;
                break;
            case "MONTHLY":
                type = 2;
                break;
            case "VISIT_REPORT":
                type = 3;
                break;
            default:
                type = -1;
                break;
        }
        // Type -1 matches no case, so an unknown action submits nothing and shows no feedback.
        switch (type) {
            case 0:
                activity.commitCycleReport("DAILY");
                break;
            case 1:
                activity.commitCycleReport("WEEKLY");
                break;
            case 2:
                activity.commitCycleReport("MONTHLY");
                break;
            case 3:
                activity.commitVisitReport();
                break;
        }
    }
}
