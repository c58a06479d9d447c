/*
 * Forwards debounced clicks from bound views on the edit-company screen to onViewClicked, so the
 * activity keeps its click handling in one place.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity_ViewBinding;

public class EditCompanyViewClickForwarder extends butterknife.internal.DebouncingOnClickListener {
    private final EditCompanyActivity activity;

    public EditCompanyViewClickForwarder(EditCompanyActivity_ViewBinding target, EditCompanyActivity editCompanyActivity) {
        activity = editCompanyActivity;
    }

    @Override
    public void doClick(View view) {
        // Only reached after the base class's debounce check, so a burst of taps is delivered as a
        // single call.
        activity.onViewClicked(view);
    }
}
