package app.ui.listener2;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment_ViewBinding;

/**
 * A third InformationFragment forwarder; clicks go to fragment.onClick and the binding is not
 * kept.
 */
public class InformationFragmentPressListener extends b_2 {
  public final InformationFragment fragment;

  public InformationFragmentPressListener(InformationFragment_ViewBinding binding,
                                          InformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onClick(view);
  }
}
