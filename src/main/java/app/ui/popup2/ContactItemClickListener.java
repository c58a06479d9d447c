/*
 * Forwards a tap on one contact row to the owning ContactPopup's listener, passing the bean bound
 * to that row; when no listener is set, the tap is dropped.
 */
package app.ui.popup2;

import android.view.View;

import com.calvilor.foxsaasapp.model.ContactsSearchBean;

public class ContactItemClickListener implements View.OnClickListener {
    public final ContactPopup.ContactsAdapter owner;
    public final ContactsSearchBean.ListBean bean;

    public ContactItemClickListener(ContactPopup.ContactsAdapter owner, ContactsSearchBean.ListBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        if (ContactPopup.getListener(owner.contactPopup) != null)
            ContactPopup.getListener(owner.contactPopup).onContactSelected(bean);
    }

}
