package app.ui.listener;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.activity.SelectDepartmentActivity;
import com.calvilor.foxsaasapp.ui.activity.SelectDepartmentActivity_ViewBinding;

/**
 * Forwards the click to the activity's onClick. The binding argument is not kept.
 */
public class SelectDepartmentClickListener extends b_2 {

  public final SelectDepartmentActivity activity;

  public SelectDepartmentClickListener(SelectDepartmentActivity_ViewBinding finder,
      SelectDepartmentActivity activity) {
    this.activity = activity;
  }

  @Override public void a(View v) {
    activity.onClick(v);
  }
}
