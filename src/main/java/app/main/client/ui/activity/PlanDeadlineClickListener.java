/*
 * Serves one dynamically added next-step plan row: a click opens a time picker whose selection
 * comes back to this same object, which writes the date into that row's deadline label. Because
 * each row gets its own listener, a pick lands only in the row that was tapped.
 */
package app.main.client.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 动态添加的下一步计划：点击待办日期弹出日期选择，选中的日期写回这一行的日期
 */
public class PlanDeadlineClickListener implements View.OnClickListener, OnTimeSelectListener {
    public final AddReportsActivity activity;
    public final TextView deadlineDate;

    public PlanDeadlineClickListener(AddReportsActivity addReportsActivity, TextView deadlineDate) {
        this.activity = addReportsActivity;
        this.deadlineDate = deadlineDate;
    }

    @Override
    public void onClick(View v) {
        // A fresh picker is built on every click, with this object as its callback, and replaces
        // whatever picker mPvTime held before.
        PickerOptions builder = new PickerOptions(2);
        builder.context = activity.mActivity;
        builder.timeSelectListener = this;
        activity.mPvTime = new TimePickerView(builder);
        activity.mPvTime.show();
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        deadlineDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
        deadlineDate.setTextColor(0xff000000);
    }
}
