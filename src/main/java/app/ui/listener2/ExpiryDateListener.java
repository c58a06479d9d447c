/*
 * Writes the date taken from the time picker into the contract order fragment's expiry date field
 * as yyyy-MM-dd text, with no colour change.
 */
package app.ui.listener2;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ExpiryDateListener implements OnTimeSelectListener {
    public final AddEditContractOrderFragment fragment;
    
    public ExpiryDateListener(AddEditContractOrderFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onTimeSelect(Date date, View view) {
        // A new formatter is made on each call, so the field always gets a zero-padded
        // year-month-day joined by hyphens.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        fragment.mTvExpiryDate.setText(format.format(date));
    }
}
