/*
 * Passes debounced clicks to AddMyCustomerActivity.onClick with the clicked view unchanged.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity;
import com.calvilor.foxsaasapp.ui.activity.AddMyCustomerActivity_ViewBinding;

public class AddMyCustomerIndustryTypeBindingClick extends butterknife.internal.DebouncingOnClickListener {
    public final AddMyCustomerActivity activity;

    public AddMyCustomerIndustryTypeBindingClick(AddMyCustomerActivity_ViewBinding binding, AddMyCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // DebouncingOnClickListener calls doClick only for clicks it lets through, so quick repeat
        // taps are dropped before this.
        activity.onClick(view);
    }
}
