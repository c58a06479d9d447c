/*
 * Acts on the option picked in a task's finish-status picker. The picked label is looked up in
 * options by index. Complete and cancel send a status change at once through the fragment's
 * presenter. Postpone instead opens the task editor, carrying the action and task id. The fragment
 * is reached through owner.adapter.fragment, so that chain must be set before a pick arrives.
 */
package app.ui.listener2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.calvilor.foxsaasapp.model.CustomerTaskBean;
import com.calvilor.foxsaasapp.model.SerializableMap;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

public class TaskFinishStatusPickerListener implements OnOptionsSelectListener {
    public TaskFinishStatusPickerListener(TaskFinishClickListener owner, ArrayList options, CustomerTaskBean.ListBean.ResultListBean task) {
        this.owner = owner;
        this.options = options;
        this.task = task;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Only the first picker column is read. The cast assumes the list holds Strings, and an
        // index outside the list throws IndexOutOfBoundsException.
        String finish = (String) options.get(options1);

        // 1完成 2取消 3延期
        HashMap<String, String> params = new HashMap<>();
        // A null label would throw NullPointerException in this switch. A label matching no case
        // falls through with nothing sent or opened.
        switch (finish) {
            case "完成":
            case "取消":
                // The complete and cancel cases share one request and differ only in the action
                // code.
                if (TextUtils.equals(finish, "完成")) {
                    params.put("action", "1");
                } else {
                    params.put("action", "2");
                }
                params.put("startTime", task.getStartTime());
                // taskTime must be a numeric string of epoch milliseconds, or parseLong throws
                // NumberFormatException. The result is formatted as yyyy-MM-dd in the device's
                // default time zone, so the same instant can give a different day on devices in
                // different zones.
                params.put("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(task.getTaskTime()))));
                params.put("taskId", task.getId());
                owner.adapter.fragment.mPresenter.changeTaskStatus(params);
                break;
            // Postpone sends nothing here. The action code and task id are wrapped in a
            // SerializableMap under the key "map", so the editor activity can read them as one
            // Serializable extra.
            case "延期": {
                SerializableMap myMap = new SerializableMap();
                HashMap<String, Object> action = new HashMap<>();
                action.put("action", "3");
                action.put("taskId", task.getId());
                myMap.setMap(action);
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", myMap);
                Intent intent = new Intent(owner.adapter.fragment.mContext, AddEditCustomerDataActivity.class);
                // The editor activity is opened with the edit action and the task-schedule type,
                // so it can choose which form to show.
                intent.setAction("编辑");
                intent.putExtra("type", "任务日程");
                intent.putExtras(bundle);
                owner.adapter.fragment.startActivity(intent);
            }
            break;
        }
    }

    public final TaskFinishClickListener owner;
    public final ArrayList options;
    public final CustomerTaskBean.ListBean.ResultListBean task;
}
