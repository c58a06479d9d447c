/*
 * Relays debounced clicks from an information screen view to the fragment's onClick, so the
 * fragment's view-based dispatch decides what happens and rapid double taps are dropped first.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment_ViewBinding;

public class InformationFragmentTapListener extends DebouncingOnClickListener {
  public final InformationFragment fragment;

  /**
   * The binding parameter is not kept; the fragment is the only stored reference.
   */
  public InformationFragmentTapListener(InformationFragment_ViewBinding binding,
                                        InformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
