/*
 * Takes the contacts search result and hands it to the owning ContactPopup, found through the
 * presenter's getOwner, for showContacts.
 */
package app.ui.popup2;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ContactsSearchBean;

import app.network.rx.DialogSubscriber;

/**
 * @function 联系人查询
 */

public class ContactsSearchSubscriber extends DialogSubscriber {
  public final ContactPopup.ContactPresenter presenter;

  public ContactsSearchSubscriber(ContactPopup.ContactPresenter presenter, Activity activity) {
    super(activity, "");
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    // The emitted value must be a ContactsSearchBean, or this cast throws.
    ContactsSearchBean bean = (ContactsSearchBean) o;
    ContactPopup.onContactsLoaded(presenter.getOwner(), bean);
  }
}
