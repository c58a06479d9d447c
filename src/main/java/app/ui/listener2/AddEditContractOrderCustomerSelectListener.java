/*
 * Handles a customer picked from the customer popup by showing the customer name on the contract
 * order form, storing the customer id on the fragment and closing the popup.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.CustomerSearchBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

import app.ui.popup2.CustomerPopup;

public class AddEditContractOrderCustomerSelectListener implements CustomerPopup.CustomerSelectCallback {
    public final AddEditContractOrderFragment fragment;

    public AddEditContractOrderCustomerSelectListener(AddEditContractOrderFragment addEditContractOrderFragment) {
        this.fragment = addEditContractOrderFragment;
    }

    @Override
    public void onCustomerSelected(CustomerSearchBean.ListBean listBean) {
        this.fragment.mTvCustomerName.setText(listBean.getCustomerName());
        // The stored id, not the displayed name, is what identifies the chosen customer on the
        // fragment.
        this.fragment.mCustomerId = listBean.getCustomerId();
        this.fragment.mSelectCustomerPopup.dismiss();
    }
}
