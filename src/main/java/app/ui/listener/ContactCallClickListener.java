/*
 * Dials one contact row's mobile number. It first records a statistics event, then reaches the
 * hosting activity and customer id through the owning adapter's header.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.model.ContactsBean;

import app.util.PhoneCallHelper;
import app.util.StatsReporter;

public class ContactCallClickListener implements View.OnClickListener {
    public final ContactsListAdapter parent;
    public final ContactsBean bean;

    public ContactCallClickListener(ContactsListAdapter contactsListAdapter, ContactsBean bean) {
        this.parent = contactsListAdapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.reportOperation("callPhone_ContactDetail", null);
        // bean is fixed when the listener is constructed, so each row needs its own listener
        // instance to dial its own number.
        PhoneCallHelper.callPhone(parent.header.outer.getAppActivity(), bean.mobile, parent.header.outer.customerId);
    }
}
