/*
 * Handles the server reply to saving a task schedule: the reply message is always shown as a
 * toast, and only code "200" posts a refreshTaskSchedule event and finishes the fragment's
 * mContext activity.
 */
package app.ui.listener2;

import app.util.AppUtils;
import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment.TaskSchedulePresenter;

import app.network.rx.DialogSubscriber;
import org.greenrobot.eventbus.EventBus;

public class TaskScheduleSaveCallback extends DialogSubscriber {
    public final TaskSchedulePresenter listener;

    public TaskScheduleSaveCallback(TaskSchedulePresenter listener2, Activity activity) {
        super(activity, "");
        this.listener = listener2;
    }

    @Override
    public void onNext(Object t) {
        BaseBean baseBean = (BaseBean) t;
        AppUtils.showToast(baseBean.message);
        if (TextUtils.equals(baseBean.code, "200")) {
            // The event is posted before finish, so any screen subscribed to this string can
            // refresh while this one closes.
            EventBus.getDefault().post("refreshTaskSchedule");
            this.listener.fragment.mContext.finish();
        }
    }
}
