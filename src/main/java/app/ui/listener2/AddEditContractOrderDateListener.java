/*
 * Writes the date chosen in a time picker into the signing date field of the contract order form
 * as text.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AddEditContractOrderDateListener implements OnTimeSelectListener {
    public final AddEditContractOrderFragment fragment;

    public AddEditContractOrderDateListener(AddEditContractOrderFragment addEditContractOrderFragment) {
        this.fragment = addEditContractOrderFragment;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // The pattern keeps only year, month and day, zero-padded, so any time of day in the
        // picked Date is dropped.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        this.fragment.mTvSigningDate.setText(format.format(date));
    }
}
