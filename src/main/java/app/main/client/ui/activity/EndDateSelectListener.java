/*
 * Writes the date picked in the end-date picker into the add-reports screen's end-date field as
 * yyyy-MM-dd text.
 */
package app.main.client.ui.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 周报、月报的结束日期
 */
public class EndDateSelectListener implements OnTimeSelectListener {
    public final AddReportsActivity activity;

    public EndDateSelectListener(AddReportsActivity addReportsActivity) {
        activity = addReportsActivity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        activity.mEndDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
        // 0xff000000 is opaque black, set again on every pick.
        activity.mEndDate.setTextColor(0xff000000);
    }
}
