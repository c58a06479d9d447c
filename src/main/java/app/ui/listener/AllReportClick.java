/*
 * Sends a debounced tap to the all-reports activity's onClick with the view, so that one activity
 * method can serve several bound controls.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.AllReportActivity;
import com.calvilor.foxsaasapp.ui.activity.AllReportActivity_ViewBinding;

public class AllReportClick extends DebouncingOnClickListener {
  public final AllReportActivity activity;

  public AllReportClick(AllReportActivity_ViewBinding binding, AllReportActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
