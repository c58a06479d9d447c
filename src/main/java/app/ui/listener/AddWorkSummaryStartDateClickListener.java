/*
 * Forwards debounced clicks to AddWorkSummaryActivity.onClick; the constructor stores only the
 * activity, keeping nothing from the binding argument.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AddWorkSummaryStartDateClickListener extends DebouncingOnClickListener {
    public final AddWorkSummaryActivity activity;

    public AddWorkSummaryStartDateClickListener(AddWorkSummaryActivity_ViewBinding unused, AddWorkSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        // The tapped view passes through unchanged to the activity's handler.
        activity.onClick(v);
    }
}
