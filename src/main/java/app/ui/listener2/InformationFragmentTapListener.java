package app.ui.listener2;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment_ViewBinding;

/**
 * Same forwarding as the other InformationFragment listeners: every click reaches fragment.onClick
 * unchanged.
 */
public class InformationFragmentTapListener extends b_2 {
  public final InformationFragment fragment;

  public InformationFragmentTapListener(InformationFragment_ViewBinding binding,
                                        InformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onClick(view);
  }
}
