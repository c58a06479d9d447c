/*
 * Acts as the callback for the contact popup. A pick writes into fields the fragment owns, so the
 * fragment must have its contact view and popup set up before a selection arrives.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.ContactsSearchBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

import app.ui.popup2.ContactPopup;

/**
 * Copies the picked contact into the opportunity form, then closes the contact popup.
 */
public class ContactSelectListener implements ContactPopup.ContactSelectListener {
    public final AddEditSalesOpportunityFragment fragment;

    public ContactSelectListener(AddEditSalesOpportunityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContactSelected(ContactsSearchBean.ListBean contact) {
        // The visible name and the stored id are set together, so the form shows the contact whose
        // id it holds.
        fragment.mTvContact.setText(contact.getName());
        fragment.mContactId = contact.getContactsId();
        // The popup is dismissed only after both fields are updated.
        fragment.mSelectContactPopup.dismiss();
    }
}
