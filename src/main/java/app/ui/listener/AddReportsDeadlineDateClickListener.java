/*
 * Listener the add-reports binding attaches to a view; doClick runs once the debounce base class
 * lets the click through, and the same onClick also serves this package's other add-reports click
 * listeners.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity_ViewBinding;

/**
 * Forwards clicks to AddReportsActivity.onClick. The binding target argument is not stored.
 */
public class AddReportsDeadlineDateClickListener extends DebouncingOnClickListener {
    public final AddReportsActivity activity;

    public AddReportsDeadlineDateClickListener(AddReportsActivity_ViewBinding target, AddReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
