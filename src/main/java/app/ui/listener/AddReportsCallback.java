/*
 * Keeps a reference to the add-reports activity for an AddReportsDialog callback; the class
 * declares no callback methods of its own.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import app.ui.dialog2.report.AddReportsDialog;

public class AddReportsCallback implements AddReportsDialog.Callback
{
    public final AddReportsActivity activity;

    public AddReportsCallback(AddReportsActivity activity)
    {
        this.activity = activity;
    }
}
