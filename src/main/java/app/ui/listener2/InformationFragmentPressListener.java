/*
 * Forwards clicks on an information screen view to the fragment's onClick, after the ButterKnife
 * debouncing base class has filtered out taps that follow too closely.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment_ViewBinding;

public class InformationFragmentPressListener extends DebouncingOnClickListener {
  public final InformationFragment fragment;

  /**
   * The binding is passed in but only the fragment reference is held.
   */
  public InformationFragmentPressListener(InformationFragment_ViewBinding binding,
                                          InformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
