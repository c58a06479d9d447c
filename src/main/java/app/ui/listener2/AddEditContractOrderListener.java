/*
 * Serves as the item click listener of OpportunitySelectPopup for the contract order add/edit
 * fragment and keeps only a reference to that fragment.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

import app.ui.popup2.OpportunitySelectPopup;

public class AddEditContractOrderListener implements OpportunitySelectPopup.OnItemClickListener {
    public final AddEditContractOrderFragment fragment;

    public AddEditContractOrderListener(AddEditContractOrderFragment addEditContractOrderFragment) {
        this.fragment = addEditContractOrderFragment;
    }
}
