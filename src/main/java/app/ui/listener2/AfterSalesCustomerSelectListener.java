/*
 * Applies a customer picked in the customer popup to the after-sales record form by showing the
 * customer's name, storing its id on the fragment and then closing the popup.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.CustomerSearchBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;

import app.ui.popup2.CustomerPopup;

public class AfterSalesCustomerSelectListener implements CustomerPopup.CustomerSelectCallback {
  public final AddEditAfterSalesRecordFragment fragment;

  public AfterSalesCustomerSelectListener(AddEditAfterSalesRecordFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * The name label and the id field are set from the same bean, so the stored id matches the name
   * shown.
   */
  @Override public void onCustomerSelected(CustomerSearchBean.ListBean bean) {
    fragment.mTvCustomerName.setText(bean.getCustomerName());
    fragment.mCustomerId = bean.getCustomerId();
    fragment.mSelectCustomerPopup.dismiss();
  }
}
