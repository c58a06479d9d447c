/*
 * Serves as the contract popup's after-sales callback for the after-sales record form, holding
 * only the fragment reference.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;

import app.ui.popup2.ContractSelectPopup;

public class AfterSalesRecordCallback implements ContractSelectPopup.AfterSalesCallback {
  public final AddEditAfterSalesRecordFragment fragment;

  public AfterSalesRecordCallback(AddEditAfterSalesRecordFragment fragment) {
    this.fragment = fragment;
  }
}
