/*
 * Handles one debounced click on the follow-up record screen. DebouncingOnClickListener drops
 * repeat taps, then doClick forwards the view to FollowupRecordFragment.onClick.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment;
import com.calvilor.foxsaasapp.ui.fragment.FollowupRecordFragment_ViewBinding;

public class FollowupRecordFabAddClickListener extends DebouncingOnClickListener {
  public final FollowupRecordFragment fragment;

  public FollowupRecordFabAddClickListener(FollowupRecordFragment_ViewBinding followupRecordFragment_vb,
      FollowupRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View p0) {
    // The shared fragment handler picks the action from this view.
    fragment.onClick(p0);
  }
}
