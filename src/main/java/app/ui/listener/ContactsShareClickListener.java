/*
 * Share button for the contact detail screen. It logs two stats events, then opens a share dialog
 * for the loaded contact with the detail's share link attached.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.model.ContactsBean;
import com.calvilor.foxsaasapp.share.ShareDialog;
import com.calvilor.foxsaasapp.ui.activity.ContactsDetailActivity;

import java.util.HashMap;

import app.util.StatsReporter;

public class ContactsShareClickListener implements View.OnClickListener {
    public final ContactsDetailActivity activity;

    public ContactsShareClickListener(ContactsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.reportOperation("clShare_ContactDetail", null);
        HashMap<String, String> map1 = new HashMap<>();
        // The second event is named "source" and carries the screen the share started from as its
        // parameter.
        map1.put("source", "contactDeatail");
        StatsReporter.reportOperation("source", map1);
        if (activity.mData == null || activity.mData.contactsInfo == null
                || activity.mData.contactsInfo.contacts == null)
            return;
        final ContactsBean bean = activity.mData.contactsInfo.contacts;
        // ShareDialog.share receives only the bean, so the link is copied onto the loaded contact
        // bean first. This changes that bean in place.
        bean.shareUrl = activity.mData.shareUrl;
        new ShareDialog(activity.getAppActivity()).share(bean);
    }
}
