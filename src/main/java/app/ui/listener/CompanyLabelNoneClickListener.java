/*
 * Debounced listener for the none label option; its click reaches the same onViewClicked as the
 * general option and the toolbar's right-hand view, carrying the view to separate them.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity_ViewBinding;

/**
 * Forwards the click on R.id.editCompanyLabel_none to EditCompanyLabelActivity.onViewClicked.
 */
public class CompanyLabelNoneClickListener extends DebouncingOnClickListener {
    public final EditCompanyLabelActivity activity;

    /**
     * Only the activity is kept.
     */
    public CompanyLabelNoneClickListener(EditCompanyLabelActivity_ViewBinding binding, EditCompanyLabelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
