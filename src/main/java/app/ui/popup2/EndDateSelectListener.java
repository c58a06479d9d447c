package app.ui.popup2;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.calvilor.foxsaasapp.R;

import java.util.Date;

public class EndDateSelectListener implements c.e.a.c.f_2 {
    public final AfterSalesFilterPopup host;

    public EndDateSelectListener(AfterSalesFilterPopup host) {
        this.host = host;
    }

    /**
     * Writes the picked date as yyyy-MM-dd and gives the end view its selected-state colours.
     */
    @Override
    public void a(Date date, View v) {
        AfterSalesFilterPopup.getEndDateView(host).setText(c.a.a.b.a_2.a(date, "yyyy-MM-dd"));
        AfterSalesFilterPopup.getEndDateView(host).setBackgroundResource(R.color.FEEAD9);
        AfterSalesFilterPopup.getEndDateView(host).setTextColor(ContextCompat.getColor(AfterSalesFilterPopup.getActivity(host), R.color.FE7E03));
    }
}
