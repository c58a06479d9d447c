package app.ui.listener2;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment_ViewBinding;

/**
 * Forwards every click to CommendFragment.onClick; the binding argument is not stored.
 */
public class CommendClickListener extends b_2 {
  public final CommendFragment fragment;

  public CommendClickListener(CommendFragment_ViewBinding binding, CommendFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onClick(view);
  }
}
