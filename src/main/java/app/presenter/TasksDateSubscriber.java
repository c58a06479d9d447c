/*
 * Hands the list of date strings that have tasks straight to the TaskScheduleFragment given at
 * construction, not through the presenter. Errors are ignored.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment;

import java.util.List;

import rx.Subscriber;

public class TasksDateSubscriber extends Subscriber<List<String>> {
    public final TaskScheduleFragment view;

    public TasksDateSubscriber(CommendPresenter presenter, TaskScheduleFragment view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List<String> strings) {
        view.setTasksDate(strings);
    }
}
