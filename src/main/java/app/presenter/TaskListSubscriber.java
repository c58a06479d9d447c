/*
 * Passes the tasks for the chosen date, loaded by CommendPresenter.loadTasksByDate, to the
 * TaskScheduleFragment held as the presenter's view. Failures are ignored.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.TaskListBean;
import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment;

import rx.Subscriber;

public class TaskListSubscriber extends Subscriber<TaskListBean> {
    public final CommendPresenter presenter;

    public TaskListSubscriber(CommendPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * presenter.view must hold a TaskScheduleFragment at this point, or the cast throws.
     */
    @Override
    public void onNext(TaskListBean taskListBean) {
        ((TaskScheduleFragment) presenter.view).setTasks(taskListBean);
    }
}
