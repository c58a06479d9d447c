/*
 * Opens AddRemarkActivity from the customer detail header. The tap does nothing until the
 * activity's mData and its customer info are loaded; once they are, the customer's resource id and
 * the source "customer" are passed in a Bundle.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import app.util.StatsReporter;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddRemarkActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity$HeaderHolder_ViewBinding;

public class RemarkAddClickListener extends DebouncingOnClickListener {
    public final CustomerDetailActivity.HeaderHolder holder;

    public RemarkAddClickListener(CustomerDetailActivity$HeaderHolder_ViewBinding binding, CustomerDetailActivity.HeaderHolder holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void doClick(View focusView) {
        // Both null checks guard the getResourceCustomerId call; a tap before loading finishes is
        // silently ignored and reports no event.
        if (holder.activity.mData != null && holder.activity.mData.getCustomerInfo() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("customerId", holder.activity.mData.getCustomerInfo().getResourceCustomerId());
            bundle.putString("Source", "customer");
            holder.activity.startActivity(AddRemarkActivity.class, bundle);
            // The stats event is sent only on taps that actually start the remark screen, with no
            // extra parameters.
            StatsReporter.onEvent("clAddRemarks_CustomerDetail", null);
        }
    }
}
