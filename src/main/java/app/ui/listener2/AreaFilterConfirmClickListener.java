/*
 * Forwards a debounced tap to AreaFragment.onClick, which decides what to do with the view that
 * was tapped.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.AreaFragment;
import com.calvilor.foxsaasapp.ui.fragment.AreaFragment_ViewBinding;

public class AreaFilterConfirmClickListener extends DebouncingOnClickListener {
  public final AreaFragment host;

  public AreaFilterConfirmClickListener(AreaFragment_ViewBinding viewBinding,
      AreaFragment host) {
    this.host = host;
  }

  /**
   * The base calls this only for taps it accepts.
   */
  @Override
  public void doClick(View view) {
    host.onClick(view);
  }
}
