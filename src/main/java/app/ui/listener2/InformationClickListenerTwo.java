package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.InformationFragment;
import com.calvilor.foxsaasapp.ui.fragment.InformationFragment_ViewBinding;

public class InformationClickListenerTwo extends b.a.b_2 {
  public final InformationFragment fragment;

  public InformationClickListenerTwo(InformationFragment_ViewBinding binding, InformationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    this.fragment.onClick(view);
  }
}
