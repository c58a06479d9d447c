/*
 * Sends debounced view clicks on the work bench screen to the fragment's onClick, which dispatches
 * by view; the ButterKnife base class drops rapid repeat taps.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_ViewBinding;

public class WorkBenchClickListener extends DebouncingOnClickListener {
  public final WorkBenchFragment fragment;

  /**
   * Only the fragment is kept; the binding argument is not stored.
   */
  public WorkBenchClickListener(WorkBenchFragment_ViewBinding binding,
                                WorkBenchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
