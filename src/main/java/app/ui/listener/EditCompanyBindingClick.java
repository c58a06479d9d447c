/*
 * Sends a debounced ButterKnife click to EditCompanyActivity.onViewClicked with the tapped view,
 * letting the activity pick the action per control.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyActivity_ViewBinding;

public class EditCompanyBindingClick extends butterknife.internal.DebouncingOnClickListener {
    public final EditCompanyActivity activity;
    public EditCompanyBindingClick(EditCompanyActivity_ViewBinding binding, EditCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
