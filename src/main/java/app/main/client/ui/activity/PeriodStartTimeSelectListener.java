/*
 * Writes only the hour and minute of a picked time into the add-reports screen's period start
 * field; the date part of the Date is dropped.
 */
package app.main.client.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拜访的开始时间，只取时和分
 */
public class PeriodStartTimeSelectListener implements OnTimeSelectListener {
    public final AddReportsActivity activity;

    public PeriodStartTimeSelectListener(AddReportsActivity addReportsActivity) {
        activity = addReportsActivity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // HH is the 24-hour field, so half past two in the afternoon shows as 14:30.
        activity.mPeriodStartTime.setText(new SimpleDateFormat("HH:mm").format(date));
        activity.mPeriodStartTime.setTextColor(0xff000000);
    }
}
