/*
 * Click handler for the company detail title menu. It logs the tap under an event key, then shows
 * a ContactsMenuPopup anchored to the clicked view for the activity's current bean.
 */
package app.saas.client.ui.activity;

import android.view.View;

import app.ui.popup2.ContactsMenuPopup;
import app.util.StatsReporter;

import com.calvilor.foxsaasapp.ui.activity.CompanyDetailActivity;

/**
 * The title bar's menu icon: opens the edit menu for the company's contact bean.
 */
public class CompanyMenuClickListener implements View.OnClickListener {
    public final CompanyDetailActivity activity;

    public CompanyMenuClickListener(CompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StatsReporter.reportOperation("clMenu_CompanyDetail", null);
        // mBean is read on each click, so a bean reloaded after this listener was made is the one
        // the popup edits.
        ContactsMenuPopup menuPopup = new ContactsMenuPopup(activity.getAppActivity(), v, activity.mBean, false);
        menuPopup.show();
    }
}
