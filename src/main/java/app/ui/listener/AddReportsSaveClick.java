/*
 * Routes the save control's debounced tap into the add-reports activity's onClick, passing the
 * view; this is the same entry point that the submit and other listeners use.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity_ViewBinding;

public class AddReportsSaveClick extends DebouncingOnClickListener {
  public final AddReportsActivity activity;

  public AddReportsSaveClick(AddReportsActivity_ViewBinding binding, AddReportsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
