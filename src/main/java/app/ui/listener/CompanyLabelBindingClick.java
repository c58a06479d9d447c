/*
 * Forwards debounced clicks and the tapped view to CompanyActivity.onClick, which
 * CompanyBackBindingClick also calls.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.CompanyActivity;
import com.calvilor.foxsaasapp.ui.activity.CompanyActivity_ViewBinding;

public class CompanyLabelBindingClick extends butterknife.internal.DebouncingOnClickListener {
    public final CompanyActivity activity;

    public CompanyLabelBindingClick(CompanyActivity_ViewBinding binding, CompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Reached only after the base class's debounce check accepts the tap.
        activity.onClick(view);
    }
}
