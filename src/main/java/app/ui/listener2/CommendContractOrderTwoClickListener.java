/*
 * Subclasses ButterKnife's debouncing listener, so each tap that passes the debounce reaches
 * doClick once. That click is handed to the stored fragment.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment_ViewBinding;

/**
 * Routes clicks to CommendFragment.onClick, so the per-view handling lives in the fragment.
 */
public class CommendContractOrderTwoClickListener extends DebouncingOnClickListener {

  public final CommendFragment fragment;

  /**
   * The binding is not retained; the fragment is the only state.
   */
  public CommendContractOrderTwoClickListener(CommendFragment_ViewBinding target, CommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
