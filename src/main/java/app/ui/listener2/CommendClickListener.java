/*
 * Hands debounced view clicks to the commend fragment's onClick, which picks the action from the
 * clicked view; repeat taps filtered by the ButterKnife base class never arrive.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment_ViewBinding;

public class CommendClickListener extends DebouncingOnClickListener {
  public final CommendFragment fragment;

  public CommendClickListener(CommendFragment_ViewBinding binding, CommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
