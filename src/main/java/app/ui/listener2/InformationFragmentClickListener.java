/*
 * Sends debounced view clicks on the information screen to the fragment's onClick, which chooses
 * the action from the clicked view; rapid repeat taps are dropped by the ButterKnife base class.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment_ViewBinding;

public class InformationFragmentClickListener extends DebouncingOnClickListener {
  public final InformationFragment fragment;

  /**
   * Only the fragment is kept; the binding argument is not stored.
   */
  public InformationFragmentClickListener(InformationFragment_ViewBinding binding,
                                          InformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
