/*
 * Acts as the callback for the customer popup. A pick writes straight into the fragment's customer
 * name view and id field, so both, and the popup, must exist before a customer is chosen.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.CustomerSearchBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

import app.ui.popup2.CustomerPopup;

/**
 * Copies the picked customer into the opportunity form, then closes the customer popup.
 */
public class CustomerSelectListener implements CustomerPopup.CustomerSelectCallback {
    public final AddEditSalesOpportunityFragment fragment;

    public CustomerSelectListener(AddEditSalesOpportunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCustomerSelected(CustomerSearchBean.ListBean customer) {
        fragment.mTvCustomerName.setText(customer.getCustomerName());
        // The id is stored apart from the displayed name, so the form holds the id of the customer
        // whose name it shows.
        fragment.mCustomerId = customer.getCustomerId();
        // Dismissal comes last, after the form fields are filled.
        fragment.mSelectCustomerPopup.dismiss();
    }
}
