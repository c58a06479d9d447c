/*
 * Routes the submit control's debounced tap into the add-reports activity's onClick. Save and
 * submit share that method, so the view argument is what separates them.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity_ViewBinding;

public class AddReportsSubmitClick extends DebouncingOnClickListener {
  public final AddReportsActivity activity;

  public AddReportsSubmitClick(AddReportsActivity_ViewBinding binding, AddReportsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
