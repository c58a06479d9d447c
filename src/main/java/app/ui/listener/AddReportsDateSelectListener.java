/*
 * Formats a date chosen in a time picker as year-month-day text, writes it into the add-reports
 * screen's single-date field, and recolors that field's text.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class AddReportsDateSelectListener implements OnTimeSelectListener {
    public final AddReportsActivity activity;

    public AddReportsDateSelectListener(AddReportsActivity addReportsActivity) {
        activity = addReportsActivity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        activity.mSingleDate.setText(format);
        // 0xff000000 is opaque black in ARGB, which replaces the color the field had before a date
        // was picked.
        activity.mSingleDate.setTextColor(0xff000000);
    }
}
