/*
 * Acts on the status chosen in the task picker. "延期" opens AddEditCustomerDataActivity in edit
 * mode for the task, passing a SerializableMap with action "3" and the task id. "完成" and "取消"
 * instead send action "1" or "2", together with the task's start time, day and id, to the shared
 * presenter's changeTask.
 */
package app.ui.listener2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import com.calvilor.foxsaasapp.model.SerializableMap;
import com.calvilor.foxsaasapp.model.TaskListBean;
import com.calvilor.foxsaasapp.ui.activity.AddEditCustomerDataActivity;
import com.calvilor.foxsaasapp.ui.fragment.MainBaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class TaskStatusPickerListener implements OnOptionsSelectListener {
    public final TaskStatusClickListener owner;
    public final ArrayList options;
    public final TaskListBean.ListBean task;

    public TaskStatusPickerListener(TaskStatusClickListener owner, ArrayList options, TaskListBean.ListBean task) {
        this.owner = owner;
        this.options = options;
        this.task = task;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        // options1 is the picked index into the list the picker showed; when only "延期" was
        // offered, index 0 selects it.
        String sport = (String) options.get(options1);
        HashMap<String, String> map = new HashMap<>();
        // A label not matched by any case does nothing.
        switch (sport) {
            case "延期":
                SerializableMap myMap = new SerializableMap();
                HashMap hashMap = new HashMap();
                hashMap.put("action", "3");
                hashMap.put("taskId", task.getId());
                myMap.setMap(hashMap);
                Bundle bundle = new Bundle();
                bundle.putSerializable("map", myMap);
                Intent intent = new Intent(owner.holder.fragment.mContext, AddEditCustomerDataActivity.class);
                intent.setAction("编辑");
                intent.putExtra("type", "任务日程");
                intent.putExtras(bundle);
                owner.holder.fragment.startActivity(intent);
                break;
            case "完成":
            case "取消":
                if (TextUtils.equals(sport, "完成")) {
                    map.put("action", "1");
                } else {
                    map.put("action", "2");
                }
                map.put("startTime", task.getStartTime());
                // taskTime must be a decimal millisecond count, or Long.parseLong throws
                // NumberFormatException; it is formatted as a yyyy-MM-dd day in the device's
                // default time zone.
                map.put("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(task.getTaskTime()))));
                map.put("taskId", task.getId());
                // mPresenter is a static field on MainBaseFragment, so this call goes to whichever
                // presenter it holds at that moment.
                MainBaseFragment.mPresenter.changeTask(map);
                break;
        }
    }
}
