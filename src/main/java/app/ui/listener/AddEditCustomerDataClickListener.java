/*
 * Forwards debounced clicks from views bound through AddEditCustomerDataActivity_ViewBinding to
 * AddEditCustomerDataActivity.onClick, with the tapped view as the only argument the activity
 * gets.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity_ViewBinding;

public class AddEditCustomerDataClickListener extends DebouncingOnClickListener {
    public final AddEditCustomerDataActivity activity;

    public AddEditCustomerDataClickListener(AddEditCustomerDataActivity_ViewBinding binding, AddEditCustomerDataActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debounce flag in ButterKnife is static, so a click on any other debounced view
        // before the re-enable runnable runs is dropped too.
        activity.onClick(view);
    }
}
