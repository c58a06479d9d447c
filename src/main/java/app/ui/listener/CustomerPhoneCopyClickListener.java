/*
 * On tap, asks the holder activity's presenter to tag the customer, passing "4", an empty string
 * and the customer's resource id. The reply goes to a CopyPhoneSubscriber that holds this
 * listener, and so its phone, and the holder's activity.
 */
package app.ui.listener;

import android.view.View;

import app.ui.base.BindableView;

public class CustomerPhoneCopyClickListener implements View.OnClickListener {
    public final CustomerPhoneAdapter adapter;
    public final String phone;

    public CustomerPhoneCopyClickListener(CustomerPhoneAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override public void onClick(View view) {
        adapter.holder.activity.mPresenter.setCustomerTagAsync("4", "", adapter.holder.activity.mData.getCustomerInfo().getResourceCustomerId(),
            new CopyPhoneSubscriber(this, ((BindableView) adapter.holder).activity));
    }
}
