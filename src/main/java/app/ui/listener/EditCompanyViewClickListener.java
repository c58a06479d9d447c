/*
 * Passes debounced clicks to EditCompanyActivity.onViewClicked, in the same way as
 * EditCompanyClickListener, so both route to one handler.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity_ViewBinding;

public class EditCompanyViewClickListener extends DebouncingOnClickListener {
    public final EditCompanyActivity activity;

    /**
     * Only the activity is kept; the binding is unused.
     */
    public EditCompanyViewClickListener(EditCompanyActivity_ViewBinding editCompanyActivity_viewBinding, EditCompanyActivity editCompanyActivity) {
        this.activity = editCompanyActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
