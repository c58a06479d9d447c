package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity;
import com.calvilor.foxsaasapp.ui.activity.EditCompanyLabelActivity_ViewBinding;

/**
 * Forwards a bound view's click to the label-editing screen.
 */
public class EditCompanyLabelBindingClick3 extends b.a.b_2 {
    public final EditCompanyLabelActivity activity;

    public EditCompanyLabelBindingClick3(EditCompanyLabelActivity_ViewBinding binding, EditCompanyLabelActivity activity) {
        this.activity = activity;
    }

    /**
     * The clicked view is passed on, so one activity handler can serve several views.
     */
    @Override
    public void a(View view) {
        activity.onViewClicked(view);
    }
}
