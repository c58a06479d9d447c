package app.ui.listener2;

import app.util.AppUtils;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditTaskScheduleFragment.TaskSchedulePresenter;

import rx.Subscriber;
import org.greenrobot.eventbus.EventBus;

/**
 * Handles the task schedule save reply as a plain rx Subscriber; completion does nothing here and
 * errors are shown as a toast.
 */
public class TaskScheduleSaveSubscriber extends Subscriber {
    public final TaskSchedulePresenter listener;

    public TaskScheduleSaveSubscriber(TaskSchedulePresenter listener2) {
        this.listener = listener2;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        AppUtils.showToast(TextUtils.isEmpty(e.getMessage()) ? e.toString() : e.getMessage());
    }

    @Override
    public void onNext(Object t) {
        // The cast throws ClassCastException if the stream emits anything other than a BaseBean.
        BaseBean baseBean = (BaseBean) t;
        AppUtils.showToast(baseBean.message);
        // Only code "200" posts the refresh event and finishes the activity. Any other code leaves
        // the form open.
        if (TextUtils.equals(baseBean.code, "200")) {
            EventBus.getDefault().post("refreshTaskSchedule");
            this.listener.fragment.mContext.finish();
        }
    }
}
