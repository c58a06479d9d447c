/*
 * Opens the contact menu popup, anchored at the clicked view, for the contact shown in the detail
 * activity. The click is reported to stats first.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;

import app.ui.popup2.ContactsMenuPopup;
import app.util.StatsReporter;

public class ContactsMenuClickListener implements View.OnClickListener {
    public final ContactsDetailActivity activity;

    public ContactsMenuClickListener(ContactsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.reportOperation("clMenu_ContactDetail", null);
        // Until the detail data and its contact info are loaded, the click is still reported but
        // no popup is shown.
        if (activity.mData != null && activity.mData.contactsInfo != null) {
            final ContactsBean bean = activity.mData.contactsInfo.contacts;
            ContactsMenuPopup menuPopup = new ContactsMenuPopup(activity.getAppActivity(), v, bean, false);
            menuPopup.show();
        }
    }
}
