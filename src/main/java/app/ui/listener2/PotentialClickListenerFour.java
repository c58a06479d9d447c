/*
 * Debounced click binding for the potential customers screen: the butterknife base class drops
 * rapid repeat clicks, and doClick hands the view to the fragment's shared onClick.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment;
import com.calvilor.foxsaasapp.ui.fragment.PotentialCustomersFragment_ViewBinding;

public class PotentialClickListenerFour extends butterknife.internal.DebouncingOnClickListener {
  public final PotentialCustomersFragment fragment;

  public PotentialClickListenerFour(PotentialCustomersFragment_ViewBinding binding, PotentialCustomersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
