/*
 * Handles a dialog click by storing the dialog on the fragment and then calling saveToContact;
 * ContactPermissionCallback dismisses that stored dialog once permission is granted.
 */
package app.ui.listener2;

import android.content.DialogInterface;

import com.calvilor.foxsaasapp.ui.fragment.FindCustomersFragment;

public class FindCustomersSaveConfirmListener implements DialogInterface.OnClickListener {
    public final FindCustomersFragment fragment;

    public FindCustomersSaveConfirmListener(FindCustomersFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.mDialogInterface = dialog;
        this.fragment.saveToContact();
    }
}
