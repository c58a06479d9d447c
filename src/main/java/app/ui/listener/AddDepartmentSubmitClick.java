/*
 * Hands the submit control's debounced tap to the same activity onClick as the other
 * add-department listener; the view that is passed is what lets that method tell the two apart.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddDepartmentActivity;
import com.calvilor.foxsaasapp.ui.activity.AddDepartmentActivity_ViewBinding;

public class AddDepartmentSubmitClick extends DebouncingOnClickListener {
  public final AddDepartmentActivity activity;

  public AddDepartmentSubmitClick(AddDepartmentActivity_ViewBinding binding, AddDepartmentActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
