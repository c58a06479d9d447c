/*
 * Forwards debounced clicks on the all-customer detail screen's bound views to the activity's own
 * onClick, so the click handling lives in the activity.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

public class AllCustomerViewClickListener extends DebouncingOnClickListener {
    public final AllCustomerDetailActivity activity;

    public AllCustomerViewClickListener(AllCustomerDetailActivity_ViewBinding viewBinding, AllCustomerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
