/*
 * Hands each debounced click to SelectDepartmentActivity.onClick. The constructor keeps only the
 * activity, and DebouncingOnClickListener filters out quick repeat taps.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.SelectDepartmentActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectDepartmentActivity_ViewBinding;

public class SelectDepartmentClickListener extends DebouncingOnClickListener {

  public final SelectDepartmentActivity activity;

  public SelectDepartmentClickListener(SelectDepartmentActivity_ViewBinding finder,
      SelectDepartmentActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View v) {
    activity.onClick(v);
  }
}
