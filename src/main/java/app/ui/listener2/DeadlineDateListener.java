package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import c.e.a.c.f_2;

public class DeadlineDateListener implements f_2 {
    public DeadlineDateListener(AddEditTaskScheduleFragment fragment) {
        this.fragment = fragment;
    }

    public final AddEditTaskScheduleFragment fragment;

    @Override
    public void a(Date date, View v) {
        // Only the calendar day is shown. The time of day in the picked Date is dropped, and the
        // default time zone decides the day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        fragment.mTvDeadlineDate.setText(sdf.format(date));
    }
}
