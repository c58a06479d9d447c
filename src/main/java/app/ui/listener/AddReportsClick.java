/*
 * Sends a debounced tap to the add-reports activity's onClick, which receives the view and decides
 * from it what to do. The base class lets the tap through only after its debounce check.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;
import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity_ViewBinding;

public class AddReportsClick extends DebouncingOnClickListener {
  public final AddReportsActivity activity;

  public AddReportsClick(AddReportsActivity_ViewBinding binding, AddReportsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
