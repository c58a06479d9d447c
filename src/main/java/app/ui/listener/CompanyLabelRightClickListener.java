/*
 * Debounced listener for the toolbar's right-hand view on the edit-company-label screen; it shares
 * onViewClicked with the two label options and passes its own view along.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity_ViewBinding;

/**
 * Forwards the click on R.id.white_toolbar_tvRight to EditCompanyLabelActivity.onViewClicked.
 */
public class CompanyLabelRightClickListener extends DebouncingOnClickListener {
    public final EditCompanyLabelActivity activity;

    /**
     * The binding argument is dropped.
     */
    public CompanyLabelRightClickListener(EditCompanyLabelActivity_ViewBinding binding, EditCompanyLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
