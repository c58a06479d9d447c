/*
 * Each time a date is confirmed in the end-date picker, the popup's end field shows it formatted
 * as yyyy-MM-dd and switches to the selected background and text colour resources.
 */
package app.ui.popup2;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calvilor.foxsaasapp.R;

import java.util.Date;

import app.util.AppUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Receives the date chosen in the contract filter's end-date picker and shows it in the end field.
 */
public class ContractFilterEndDateSelectListener implements OnTimeSelectListener {
    public final ContractFilterPopup popup;

    public ContractFilterEndDateSelectListener(ContractFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The field is fetched from the popup on each of the three calls; all three act on the
        // same view.
        ContractFilterPopup.getEndDateView(popup).setText(AppUtils.formatDate(date, "yyyy-MM-dd"));
        // The selected styling is only applied here; nothing in this listener resets it.
        ContractFilterPopup.getEndDateView(popup).setBackgroundResource(R.color.FEEAD9);
        ContractFilterPopup.getEndDateView(popup).setTextColor(ContextCompat.getColor(ContractFilterPopup.getActivity(popup), R.color.FE7E03));
    }
}
