/*
 * Forwards debounced clicks from views bound on the add-reports screen to that activity's onClick,
 * handing over the clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity_ViewBinding;

public class AddReportsViewClickForwarder extends butterknife.internal.DebouncingOnClickListener {
    private final AddReportsActivity activity;

    public AddReportsViewClickForwarder(AddReportsActivity_ViewBinding target, AddReportsActivity addReportsActivity) {
        activity = addReportsActivity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this only after its debounce check passes, so quick double taps do
        // not reach the activity twice.
        activity.onClick(view);
    }
}
