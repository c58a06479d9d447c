/*
 * Applies a customer chosen in CustomerPopup to AddEditTaskScheduleFragment. It shows the name in
 * the fragment's text view, stores the name and id on the fragment, then closes the popup.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.CustomerSearchBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment;

import app.ui.popup2.CustomerPopup;

public class AddEditTaskScheduleCustomerSelectListener implements CustomerPopup.CustomerSelectCallback {
    public AddEditTaskScheduleCustomerSelectListener(AddEditTaskScheduleFragment fragment) {
        this.fragment = fragment;
    }

    public final AddEditTaskScheduleFragment fragment;
    @Override
    public void onCustomerSelected(CustomerSearchBean.ListBean customer) {
        // The name is copied both into the visible text view and into mCustomerName.
        fragment.mTvCustomerName.setText(customer.getCustomerName());
        fragment.mCustomerName = customer.getCustomerName();
        // The name and the id come from the same picked customer, so the two fields always
        // describe one customer.
        fragment.mCustomerId = customer.getCustomerId();
        // The popup is dismissed only after the fragment fields have been updated.
        fragment.mSelectCustomerPopup.dismiss();
    }
}
