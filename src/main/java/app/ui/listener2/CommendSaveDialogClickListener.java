/*
 * Handles a button press in the save dialog by storing the dialog on the fragment and then calling
 * saveToContact.
 */
package app.ui.listener2;

import android.content.DialogInterface;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

public class CommendSaveDialogClickListener implements DialogInterface.OnClickListener {
  public final CommendFragment fragment;

  public CommendSaveDialogClickListener(CommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // Stored first, so the dialog is already set on the fragment when saveToContact runs.
    fragment.mDialogInterface = dialog;
    fragment.saveToContact();
  }
}
