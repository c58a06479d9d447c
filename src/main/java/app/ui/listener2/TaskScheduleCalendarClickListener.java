/*
 * Handles one debounced click on the task schedule screen. DebouncingOnClickListener drops rapid
 * repeat taps, then doClick passes the view to TaskScheduleFragment.onClick for dispatch.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment;
import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment_ViewBinding;

public class TaskScheduleCalendarClickListener extends DebouncingOnClickListener {
  public final TaskScheduleFragment fragment;

  public TaskScheduleCalendarClickListener(TaskScheduleFragment_ViewBinding taskScheduleFragment_vb,
      TaskScheduleFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    // The fragment's shared handler decides the action from this view.
    fragment.onClick(p0);
  }
}
