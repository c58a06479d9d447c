/*
 * Each time a date is confirmed in the start-date picker, the popup's start field shows it as
 * yyyy-MM-dd and switches to the selected background and text colour resources.
 */
package app.ui.popup2;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calvilor.foxsaasapp.R;

import java.util.Date;

import app.util.AppUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Receives the date chosen in the contract filter's start-date picker and shows it in the start field.
 */
public class ContractFilterStartDateSelectListener implements OnTimeSelectListener {
    public final ContractFilterPopup popup;

    public ContractFilterStartDateSelectListener(ContractFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The field is looked up through the popup on each of the three calls; all three target
        // the same view.
        ContractFilterPopup.getStartDateView(popup).setText(AppUtils.formatDate(date, "yyyy-MM-dd"));
        ContractFilterPopup.getStartDateView(popup).setBackgroundResource(R.color.FEEAD9);
        // ContextCompat resolves the colour resource against the popup's activity.
        ContractFilterPopup.getStartDateView(popup).setTextColor(ContextCompat.getColor(ContractFilterPopup.getActivity(popup), R.color.FE7E03));
    }
}
