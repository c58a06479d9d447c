/*
 * Hands debounced clicks from a bound view to the add-reports screen's onClick, passing the view
 * so one handler can serve several views.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity_ViewBinding;

public class AddReportsVisitPartnerClickListener extends DebouncingOnClickListener {
    public final AddReportsActivity activity;

    /**
     * Only the activity is kept; the binding argument is ignored.
     */
    public AddReportsVisitPartnerClickListener(AddReportsActivity_ViewBinding addReportsActivity_viewBinding, AddReportsActivity addReportsActivity) {
        this.activity = addReportsActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
