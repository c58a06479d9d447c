/*
 * A click listener built from the add-reports screen that keeps no reference to it and does
 * nothing when clicked.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

public class AddReportsEmptyClickListener implements View.OnClickListener {
    public AddReportsEmptyClickListener(AddReportsActivity activity) {
    }

    @Override
    public void onClick(View v) {
    }
}
