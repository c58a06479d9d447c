/*
 * Records a cancel event for the contact editor with the stats reporter, with no extra parameters,
 * and then finishes the activity without calling save.
 */
package app.ui.listener;

import android.view.View;

import app.util.StatsReporter;

import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;

public class ContactsEditorCancelClick implements View.OnClickListener {
  public final ContactsEditorActivity activity;

  public ContactsEditorCancelClick(ContactsEditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    StatsReporter.reportOperation("clCancel_EditContact", null);

    this.activity.finish();
  }
}
