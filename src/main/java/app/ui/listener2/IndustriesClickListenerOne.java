/*
 * Debounced click binding for the industries screen: the butterknife base class drops rapid repeat
 * clicks, and doClick passes the clicked view to the fragment's shared onClick.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.IndustriesFragment;
import com.calvilor.foxsaasapp.ui.fragment.IndustriesFragment_ViewBinding;

public class IndustriesClickListenerOne extends butterknife.internal.DebouncingOnClickListener {
  public final IndustriesFragment fragment;

  public IndustriesClickListenerOne(IndustriesFragment_ViewBinding binding, IndustriesFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
