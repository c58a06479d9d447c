/*
 * Forwards debounced clicks from views bound on the add-customer screen to the activity's onClick,
 * so the activity keeps all click handling in one method.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity_ViewBinding;

public class AddCustomerViewClickForwarder extends butterknife.internal.DebouncingOnClickListener {
    private final AddMyCustomerActivity activity;

    public AddCustomerViewClickForwarder(AddMyCustomerActivity_ViewBinding target, AddMyCustomerActivity addMyCustomerActivity) {
        activity = addMyCustomerActivity;
    }

    @Override
    public void doClick(View view) {
        // Runs only when the debouncing base lets the tap through, so rapid repeated taps do not
        // reach the activity twice.
        activity.onClick(view);
    }
}
