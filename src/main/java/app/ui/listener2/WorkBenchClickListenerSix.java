/*
 * Workbench click binding built on butterknife's debouncing listener; repeat taps are dropped, and
 * doClick hands the view to the fragment's onClick.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_ViewBinding;

public class WorkBenchClickListenerSix extends butterknife.internal.DebouncingOnClickListener {
  public final WorkBenchFragment fragment;

  public WorkBenchClickListenerSix(WorkBenchFragment_ViewBinding binding, WorkBenchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
