/*
 * Lets the user pick a new status for a customer task when its action view is tapped. It finds the
 * task, builds the allowed choices and opens a single-wheel picker whose selections go to
 * TaskFinishStatusPickerListener.
 */
package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.calvilor.foxsaasapp.model.CustomerTaskBean;
import com.calvilor.foxsaasapp.ui.fragment.CustomerTaskFragment;
import com.calvilor.foxsaasapp.ui.view.EasySwipeMenuLayout;

import java.util.ArrayList;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class TaskFinishClickListener implements View.OnClickListener {
    public TaskFinishClickListener(CustomerTaskFragment.TaskAdapter adapter) {
        this.adapter = adapter;
    }

    public final CustomerTaskFragment.TaskAdapter adapter;
    @Override
    public void onClick(View v) {
        // The clicked view's tag is the swipe menu row, and that row's tag is the task bean. A tag
        // of any other type throws ClassCastException.
        CustomerTaskBean.ListBean.ResultListBean resultListBean = (CustomerTaskBean.ListBean.ResultListBean) ((EasySwipeMenuLayout) v.getTag()).getTag();
        final CustomerTaskBean.ListBean.ResultListBean task1 = resultListBean;
        String isFinish = task1.getIsFinish();
        ArrayList<String> finish = new ArrayList<>();
        // A task whose isFinish is "2" may only be postponed (延期). Any other value, null included,
        // offers complete, cancel and postpone in that order, so index 0 means complete here but
        // postpone in the first case.
        if (TextUtils.equals(isFinish, "2")) {
            finish.add("延期");
        } else {
            finish.add("完成");
            finish.add("取消");
            finish.add("延期");
        }
        Activity activity = adapter.fragment.mContext;
        // The selection listener gets the same list and task the picker shows.
        TaskFinishStatusPickerListener pickerListener = new TaskFinishStatusPickerListener(this, finish, task1);
        // picker options: type 1, context and selection listener
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = activity;
        pickerOptions.optionsSelectListener = pickerListener;
        OptionsPickerView optionsPickerView = new OptionsPickerView<>(pickerOptions);
        // Only the first wheel is filled; the other two are null.
        optionsPickerView.setPicker(finish, null, null);
        optionsPickerView.show();
    }
}
