/*
 * When a customer phone entry is tapped, asks the presenter to set tag "5" on the customer. The
 * response subscriber then decides whether to dial the phone at this listener's index or show a
 * membership dialog.
 */
package app.ui.listener;

import android.view.View;

public class CustomerCallClickListener implements View.OnClickListener {
    public final CustomerPhoneAdapter parent;
    public final int index;

    public CustomerCallClickListener(CustomerPhoneAdapter customerPhoneAdapter, int index) {
        this.parent = customerPhoneAdapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        parent.holder.activity.mPresenter.setCustomerTagAsync("5", "", parent.holder.activity.mData.getCustomerInfo().getResourceCustomerId(), new CustomerCallResponseSubscriber(this, parent.holder.activity));
    }
}
