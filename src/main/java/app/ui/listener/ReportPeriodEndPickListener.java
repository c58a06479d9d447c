/*
 * Time picker callback that writes the picked time as 24-hour hours:minutes into the report's
 * period-end field and turns its text black.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class ReportPeriodEndPickListener implements OnTimeSelectListener {

    public final AddReportsActivity activity;

    public ReportPeriodEndPickListener(AddReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The date part is dropped. For example, a pick of 14:05 shows "14:05", and 9:30 shows
        // "09:30".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        activity.mPeriodEndTime.setText(format.format(date));
        activity.mPeriodEndTime.setTextColor(0xFF000000);
    }

}
