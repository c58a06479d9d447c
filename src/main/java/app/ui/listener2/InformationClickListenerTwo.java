/*
 * Second debounced click binding for the information screen; repeat taps are filtered by
 * butterknife, and the clicked view is passed to the fragment's single onClick handler.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment_ViewBinding;

public class InformationClickListenerTwo extends butterknife.internal.DebouncingOnClickListener {
  public final InformationFragment fragment;

  public InformationClickListenerTwo(InformationFragment_ViewBinding binding, InformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClick(view);
  }
}
