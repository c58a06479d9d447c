/*
 * Passes the contract search result, a list of ContractSearchBean, to the owning
 * ContractSelectPopup through the presenter's getOwner, where showContracts renders it.
 */
package app.ui.popup2;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ContractSearchBean;

import java.util.List;

import app.network.rx.DialogSubscriber;

public class ContractListSubscriber extends DialogSubscriber {
  public final ContractSelectPopup.ContractPresenter presenter;

  public ContractListSubscriber(ContractSelectPopup.ContractPresenter presenter, Activity activity) {
    super(activity, "");
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    @SuppressWarnings("unchecked")
    List<ContractSearchBean> list = (List<ContractSearchBean>) o;
    ContractSelectPopup.onContractsLoaded(presenter.getOwner(), list);
  }
}
