/*
 * Writes the date chosen in the picker into the report's deadline field as zero-padded
 * year-month-day text, then turns that text black.
 */
package app.ui.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期控件的选择
 */
public class DeadlineDatePickListener implements OnTimeSelectListener {
    public final AddReportsActivity activity;

    public DeadlineDatePickListener(AddReportsActivity activity) {
        this.activity = activity;
    }


    @Override public void onTimeSelect(Date date, View v) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared; it uses
        // the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        activity.mDeadlineDate.setText(sdf.format(date));
        activity.mDeadlineDate.setTextColor(Color.BLACK);
    }
}
