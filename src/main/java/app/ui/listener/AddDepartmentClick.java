/*
 * Passes a debounced tap to the add-department activity's onClick along with the view, so the
 * activity chooses the action by checking which view was tapped.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddDepartmentActivity;
import com.calvilor.foxsaasapp.ui.activity.AddDepartmentActivity_ViewBinding;

public class AddDepartmentClick extends DebouncingOnClickListener {
  public final AddDepartmentActivity activity;

  public AddDepartmentClick(AddDepartmentActivity_ViewBinding binding, AddDepartmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
