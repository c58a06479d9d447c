/*
 * Calls the tapped contact's mobile number through the hosting screen's callPhone.
 */
package app.crm.listener;

import android.view.View;

import com.calvilor.foxsaasapp.adapter.ContactListAdapter;
import com.calvilor.foxsaasapp.model.ContactListBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsActivity;

public class ContactCallListener implements View.OnClickListener {
    public final ContactListAdapter adapter;
    public final ContactListBean.PageInfoBean.ListBean bean;

    public ContactCallListener(ContactListAdapter adapter, ContactListBean.PageInfoBean.ListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    /**
     * The adapter's activity is cast to ContactsActivity, so the adapter must be hosted by that
     * screen or the tap throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        ((ContactsActivity) adapter.mActivity).callPhone(bean.getMobile());
    }
}
