/*
 * Request subscriber for deleting a customer remark: on success it passes the popup's customer
 * remark to the popup's delete listener, if one is set.
 */
package app.ui.popup2;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

public class CustomerRemarkDeleteSubscriber extends DialogSubscriber {

  private final RemarkOptionsPopup popup;

  public CustomerRemarkDeleteSubscriber(RemarkOptionsPopup popup, Activity activity, String msg) {
    super(activity, msg);
    this.popup = popup;
  }

  @Override
  public void onNext(Object o) {
    if (popup.getDeleteListener() != null) {
      popup.getDeleteListener().onDelete(popup.getCustomerRemark());
    }
  }
}
