package app.ui.listener;

import android.view.View;

import app.util.PhoneCallHelper;
import app.util.StatsReporter;

/**
 * Calls one of the contact's numbers from the contact detail header; the call is logged against
 * the contact's customer.
 */
public class PhoneCallClickListener implements View.OnClickListener {
    public final ContactsPhoneAdapter adapter;
    public final String phone;

    public PhoneCallClickListener(ContactsPhoneAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.reportOperation("callPhone_ContactDetail", null);
        PhoneCallHelper.callPhone(adapter.holder.outer.getAppActivity(), phone, adapter.holder.outer.customerId);
    }
}
