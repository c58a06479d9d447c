/*
 * Receives the date chosen in the end-date picker and writes it into the filter popup's end-date
 * field as year-month-day text. It then switches that field to the highlighted background and text
 * colour, which the popup's clear action resets.
 */
package app.ui.popup2;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calvilor.foxsaasapp.R;

import java.util.Date;

import app.util.AppUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class SalesOpportunityFilterEndDateSelectListener implements OnTimeSelectListener {
    public final SalesOpportunityFilterPopup popup;

    public SalesOpportunityFilterEndDateSelectListener(SalesOpportunityFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        SalesOpportunityFilterPopup.getEndDateView(popup).setText(AppUtils.formatDate(date, "yyyy-MM-dd"));
        SalesOpportunityFilterPopup.getEndDateView(popup).setBackgroundResource(R.color.FEEAD9);
        SalesOpportunityFilterPopup.getEndDateView(popup).setTextColor(ContextCompat.getColor(SalesOpportunityFilterPopup.getActivity(popup), R.color.FE7E03));
    }
}
