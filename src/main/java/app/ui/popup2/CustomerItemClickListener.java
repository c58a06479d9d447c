/*
 * Forwards a tapped customer row to the popup's CustomerSelectCallback; when no callback has been
 * set, the tap does nothing.
 */
package app.ui.popup2;

import android.view.View;

import com.calvilor.foxsaasapp.model.CustomerSearchBean;

public class CustomerItemClickListener implements View.OnClickListener {

  public final CustomerPopup.CustomersAdapter adapter;
  public final CustomerSearchBean.ListBean customer;

  public CustomerItemClickListener(CustomerPopup.CustomersAdapter adapter, CustomerSearchBean.ListBean customer) {
    this.adapter = adapter;
    this.customer = customer;
  }

  @Override
  public void onClick(View view) {
    if (CustomerPopup.getListener(adapter.getOwner()) != null) {
      // The callback is read at tap time through adapter.getOwner, so the latest
      // setOnItemClickListener value is used.
      CustomerPopup.getListener(adapter.getOwner()).onCustomerSelected(customer);
    }
  }
}
