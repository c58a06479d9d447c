/*
 * Forwards a debounced click to EditCompanyLabelActivity.onViewClicked and passes on the clicked
 * view.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity_ViewBinding;

public class EditCompanyLabelSupplierBindingClick extends butterknife.internal.DebouncingOnClickListener {
    public final EditCompanyLabelActivity activity;

    public EditCompanyLabelSupplierBindingClick(EditCompanyLabelActivity_ViewBinding binding, EditCompanyLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view is handed over unchanged, because onViewClicked uses it to decide what the
        // click does.
        activity.onViewClicked(view);
    }
}
