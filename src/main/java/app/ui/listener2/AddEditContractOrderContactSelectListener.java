/*
 * Handles a contact picked in the contact popup on the contract order form by showing the
 * contact's name, storing its id on the fragment and closing the popup.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.ContactsSearchBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

import app.ui.popup2.ContactPopup;

public class AddEditContractOrderContactSelectListener implements ContactPopup.ContactSelectListener {
    public final AddEditContractOrderFragment fragment;

    public AddEditContractOrderContactSelectListener(AddEditContractOrderFragment addEditContractOrderFragment) {
        this.fragment = addEditContractOrderFragment;
    }

    @Override
    public void onContactSelected(ContactsSearchBean.ListBean listBean) {
        this.fragment.mTvContact.setText(listBean.getName());
        // The fragment keeps the id, not the shown name, as the chosen contact.
        this.fragment.mContactId = listBean.getContactsId();
        this.fragment.mSelectContactPopup.dismiss();
    }
}
