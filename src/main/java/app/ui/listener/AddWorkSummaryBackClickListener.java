/*
 * Hands debounced clicks from a bound view to the work-summary screen's onClick, which receives
 * the clicked view and so can serve several views.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity_ViewBinding;

public class AddWorkSummaryBackClickListener extends DebouncingOnClickListener {
    public final AddWorkSummaryActivity activity;

    /**
     * The binding argument is ignored; only the activity is kept.
     */
    public AddWorkSummaryBackClickListener(AddWorkSummaryActivity_ViewBinding viewBinding, AddWorkSummaryActivity addWorkSummaryActivity) {
        this.activity = addWorkSummaryActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
