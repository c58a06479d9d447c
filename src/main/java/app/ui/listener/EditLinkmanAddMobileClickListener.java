/*
 * Passes a debounced click on to EditLinkmanActivity.onClick with the clicked view. Several
 * listeners here call that same method, so the view argument is what separates their clicks.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity;
import com.calvilor.foxsaasapp.ui.activity.EditLinkmanActivity_ViewBinding;

public class EditLinkmanAddMobileClickListener extends DebouncingOnClickListener {
    public final EditLinkmanActivity activity;

    public EditLinkmanAddMobileClickListener(EditLinkmanActivity_ViewBinding binding, EditLinkmanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
