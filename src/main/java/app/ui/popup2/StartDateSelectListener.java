/*
 * Date-picker callback that writes the chosen start date into the after-sales filter popup and
 * restyles that field as filled in.
 */
package app.ui.popup2;

import app.util.AppUtils;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calvilor.foxsaasapp.R;

import java.util.Date;

public class StartDateSelectListener implements com.bigkoo.pickerview.listener.OnTimeSelectListener {
    public final AfterSalesFilterPopup host;

    public StartDateSelectListener(AfterSalesFilterPopup host) {
        this.host = host;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The date is shown in yyyy-MM-dd form; the view is fetched through the host for each of
        // the three writes.
        AfterSalesFilterPopup.getStartDateView(host).setText(AppUtils.formatDate(date, "yyyy-MM-dd"));
        // Background and text color change together so the field reads as selected, matching
        // EndDateSelectListener.
        AfterSalesFilterPopup.getStartDateView(host).setBackgroundResource(R.color.FEEAD9);
        AfterSalesFilterPopup.getStartDateView(host).setTextColor(ContextCompat.getColor(AfterSalesFilterPopup.getActivity(host), R.color.FE7E03));
    }
}
