package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import c.e.a.c.f_2;

public class AddReportsDateSelectListener implements f_2 {
    public final AddReportsActivity activity;

    public AddReportsDateSelectListener(AddReportsActivity addReportsActivity) {
        activity = addReportsActivity;
    }

    @Override
    public void a(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(date);
        activity.mSingleDate.setText(format);
        activity.mSingleDate.setTextColor(0xff000000);
    }
}
