/*
 * Dials the number currently shown in the contact page's phone view. Because the text is read on
 * each tap rather than at construction, a later change to that view's text is what gets called.
 */
package app.ui.listener2;

import android.view.View;
import android.widget.TextView;

import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomerDetailFragment;

/**
 * Calls the number shown on a contact page of the customer detail.
 */
public class ContactCallClickListener implements View.OnClickListener {
    public final PotentialCustomerDetailFragment fragment;
    public final TextView phoneView;

    public ContactCallClickListener(PotentialCustomerDetailFragment fragment, TextView phoneView) {
        this.fragment = fragment;
        this.phoneView = phoneView;
    }

    @Override
    public void onClick(View v) {
        // The fragment's mContext must already be set when a tap arrives, since it is dereferenced
        // here without a check.
        fragment.mContext.callPhone(phoneView.getText().toString());
    }
}
