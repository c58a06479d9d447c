package app.ui.listener2;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment_ViewBinding;

/**
 * Forwards clicks to the fragment's onClick; the binding argument is accepted but never stored.
 */
public class InformationFragmentClickListener extends b_2 {
  public final InformationFragment fragment;

  public InformationFragmentClickListener(InformationFragment_ViewBinding binding,
                                          InformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onClick(view);
  }
}
