/*
 * Opens the contact detail screen for the tapped row, started from the adapter's activity with the
 * contact's id passed as the "contactsId" extra.
 */
package app.crm.listener;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.adapter.ContactListAdapter;
import com.calvilor.foxsaasapp.model.ContactListBean;
import com.calvilor.foxsaasapp.ui.activity.MyContactsDetailActivity;

public class ContactDetailListener implements View.OnClickListener {
    public final ContactListAdapter adapter;
    /**
     * The bean is captured when the listener is made, so a rebound row must get a new listener to
     * open the right contact.
     */
    public final ContactListBean.PageInfoBean.ListBean bean;

    public ContactDetailListener(ContactListAdapter adapter, ContactListBean.PageInfoBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mActivity, MyContactsDetailActivity.class);
        intent.putExtra("contactsId", bean.getContactsId());
        adapter.mActivity.startActivity(intent);
    }
}
