/*
 * Passes debounced clicks to AddReportsActivity.onClick, keeping the activity in a final field set
 * once at construction.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity_ViewBinding;

public class AddReportsPartnerClickListener extends DebouncingOnClickListener {
    public final AddReportsActivity activity;

    public AddReportsPartnerClickListener(AddReportsActivity_ViewBinding binding, AddReportsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Called by the base class only for clicks its debounce lets through.
        activity.onClick(view);
    }
}
