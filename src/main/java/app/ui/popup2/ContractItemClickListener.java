/*
 * Handles a tap on a contract row. When the popup has a listener, it stores the contract's sale
 * name and id in that listener's fragment, shows the name in the fragment's related-contract text
 * view, and dismisses the fragment's contract popup.
 */
package app.ui.popup2;

import android.view.View;

import com.calvilor.foxsaasapp.model.ContractSearchBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditAfterSalesRecordFragment;

import app.ui.listener2.AfterSalesRecordCallback;

public class ContractItemClickListener implements View.OnClickListener {
  public final ContractSelectPopup.ContractsAdapter adapter;
  public final ContractSearchBean contract;

  public ContractItemClickListener(ContractSelectPopup.ContractsAdapter adapter, ContractSearchBean contract) {
    this.adapter = adapter;
    this.contract = contract;
  }

  @Override
  public void onClick(View view) {
    if (ContractSelectPopup.getListener(adapter.getOwner()) != null) {
      ContractSelectPopup.AfterSalesCallback listener = ContractSelectPopup.getListener(adapter.getOwner());
      // The listener must be an AfterSalesRecordCallback, because AfterSalesCallback declares
      // nothing and the fragment is reachable only through this cast.
      AfterSalesRecordCallback callback = (AfterSalesRecordCallback) listener;
      callback.fragment.mContractName = contract.getSaleName();
      AddEditAfterSalesRecordFragment fragment = callback.fragment;
      fragment.mTvRelatedContract.setText(fragment.mContractName);
      callback.fragment.mContractId = contract.getSaleId();
      callback.fragment.mSelectContractPopup.dismiss();
    }
  }
}
