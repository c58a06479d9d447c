/*
 * Records a save event for the contact editor with the stats reporter, passing no parameters, and
 * then leaves the actual work to the activity's save.
 */
package app.ui.listener;

import android.view.View;

import app.util.StatsReporter;

import com.calvilor.foxsaasapp.ui.activity.ContactsEditorActivity;

public class ContactsEditorSaveClick implements View.OnClickListener {
  public final ContactsEditorActivity activity;

  public ContactsEditorSaveClick(ContactsEditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    StatsReporter.reportOperation("clSave_EditContact", null);

    this.activity.save();
  }
}
