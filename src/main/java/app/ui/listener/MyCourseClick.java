/*
 * Calls the course activity's onClick, which takes no arguments, once the base class's debounce
 * check passes, so the tapped view is never consulted.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.MyCourseActivity;
import com.calvilor.foxsaasapp.ui.activity.MyCourseActivity_ViewBinding;

public class MyCourseClick extends DebouncingOnClickListener {
  public final MyCourseActivity activity;

  public MyCourseClick(MyCourseActivity_ViewBinding binding, MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick();
  }
}
