/*
 * Passes debounced clicks on a bound view to the work-summary screen's shared onClick, along with
 * the view itself.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity_ViewBinding;

public class AddWorkSummaryReleaseClickListener extends DebouncingOnClickListener {
    public final AddWorkSummaryActivity activity;

    /**
     * The binding argument is not stored.
     */
    public AddWorkSummaryReleaseClickListener(AddWorkSummaryActivity_ViewBinding binding, AddWorkSummaryActivity addWorkSummaryActivity) {
        this.activity = addWorkSummaryActivity;
    }

    @Override
    public void doClick(View view) {
        // A click that the debounce base class drops never reaches this call.
        this.activity.onClick(view);
    }
}
