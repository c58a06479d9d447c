/*
 * Writes the date chosen in the picker into the start-date field of AddWorkSummaryActivity.
 */
package common.main.app.ui.callback;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calvilor.foxsaasapp.ui.activity.AddWorkSummaryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the picked start date of the work summary as yyyy-MM-dd.
 */
public class StartDatePickerListener implements OnTimeSelectListener {
    public final AddWorkSummaryActivity activity;

    public StartDatePickerListener(AddWorkSummaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Formats with the default time zone, so the shown day is the local calendar day of the
        // picked Date.
        activity.mTvStartDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
    }
}
