package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity_ViewBinding;

/**
 * Passes each view given to a on to AddMyCustomerActivity.onClick; only the activity is kept.
 */
public class AddCustomerAltClickForwarder extends b.a.b_2 {
    private final AddMyCustomerActivity activity;

    public AddCustomerAltClickForwarder(AddMyCustomerActivity_ViewBinding target, AddMyCustomerActivity addMyCustomerActivity) {
        activity = addMyCustomerActivity;
    }

    @Override
    public void a(View view) {
        activity.onClick(view);
    }
}
