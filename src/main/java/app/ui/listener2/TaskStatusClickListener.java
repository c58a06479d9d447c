/*
 * Opens a picker of status actions for one task row in the schedule list. The task comes from the
 * clicked view's tag. The chosen entry is handled by TaskStatusPickerListener, which receives this
 * same option list so the picked index maps back to its label.
 */
package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

import com.calvilor.foxsaasapp.model.TaskListBean;
import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment;

import java.util.ArrayList;

public class TaskStatusClickListener implements View.OnClickListener {
    public final TaskScheduleFragment.TaskAdapter holder;

    public TaskStatusClickListener(TaskScheduleFragment.TaskAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // The row view's tag must hold a TaskListBean.ListBean, or this cast fails.
        TaskListBean.ListBean task = (TaskListBean.ListBean) view.getTag();
        String isFinish = task.getIsFinish();
        ArrayList options = new ArrayList();
        // A task whose isFinish is "2" is only offered "延期"; any other value, including null,
        // offers "完成", "取消" and "延期".
        if (TextUtils.equals(isFinish, "2")) {
            options.add("延期");
        } else {
            options.add("完成");
            options.add("取消");
            options.add("延期");
        }
        Activity activity = holder.fragment.mContext;
        TaskStatusPickerListener listener = new TaskStatusPickerListener(this, options, task);
        // 选择器配置：上下文与选择回调
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = listener;
        OptionsPickerView pv = new OptionsPickerView<>(pickerOptions);
        pv.setPicker(options, null, null);
        pv.show();
    }
}
