/*
 * Forwards a debounced click, with the clicked view, to the customer management screen's onClick.
 * Butterknife's DebouncingOnClickListener shares one enabled flag across all its instances. A tap
 * is dropped if any debounced tap has fired since the main thread last reset that flag.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.CustomerManagementActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerManagementActivity_ViewBinding;

/**
 * Forwards the click on R.id.white_toolbar_ivLeft to CustomerManagementActivity.onClick, which
 * tells the views apart by id.
 */
public class CustomerManagementClickListener extends DebouncingOnClickListener {
    public final CustomerManagementActivity activity;

    public CustomerManagementClickListener(CustomerManagementActivity_ViewBinding binding, CustomerManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
