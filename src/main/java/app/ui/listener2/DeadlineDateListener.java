/*
 * Writes the date chosen in a time picker into the task schedule fragment's deadline date text
 * view.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class DeadlineDateListener implements OnTimeSelectListener {
    public DeadlineDateListener(AddEditTaskScheduleFragment fragment) {
        this.fragment = fragment;
    }

    public final AddEditTaskScheduleFragment fragment;

    @Override
    public void onTimeSelect(Date date, View v) {
        // Gives a four-digit year with zero-padded month and day, in the default time zone. The
        // picker's view argument is not consulted.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        fragment.mTvDeadlineDate.setText(sdf.format(date));
    }
}
