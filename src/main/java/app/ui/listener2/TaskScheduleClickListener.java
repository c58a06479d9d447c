/*
 * Forwards debounced clicks on the task schedule screen to TaskScheduleFragment.onClick with the
 * tapped view.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment;
import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment_ViewBinding;

public class TaskScheduleClickListener extends DebouncingOnClickListener {
    public final TaskScheduleFragment fragment;

    public TaskScheduleClickListener(TaskScheduleFragment_ViewBinding target, TaskScheduleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * ButterKnife's base class ignores further taps on any bound view until it re-enables itself.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
