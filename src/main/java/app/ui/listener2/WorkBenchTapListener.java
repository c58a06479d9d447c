/*
 * Relays debounced clicks from a work bench view to the fragment's onClick, so the fragment
 * decides the action from the clicked view after rapid repeats are filtered.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_ViewBinding;

public class WorkBenchTapListener extends DebouncingOnClickListener {
  public final WorkBenchFragment fragment;

  /**
   * The binding is accepted but not stored.
   */
  public WorkBenchTapListener(WorkBenchFragment_ViewBinding binding,
                              WorkBenchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
