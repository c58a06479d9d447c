/*
 * Forwards clicks from views bound on the customer detail screen to the fragment's onClick after
 * the ButterKnife debouncing base class has filtered out rapid repeat taps.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment;
import com.calvilor.foxsaasapp.ui.fragment.CustomerDetailFragment_ViewBinding;

public class CustomerDetailClickListener extends DebouncingOnClickListener {
  public final CustomerDetailFragment fragment;

  /**
   * The binding argument is accepted but only the fragment is kept.
   */
  public CustomerDetailClickListener(CustomerDetailFragment_ViewBinding binding,
                                     CustomerDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
