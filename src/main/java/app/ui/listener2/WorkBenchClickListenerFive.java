package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment;
import com.calvilor.foxsaasapp.ui.fragment.WorkBenchFragment_ViewBinding;

public class WorkBenchClickListenerFive extends b.a.b_2 {
  public final WorkBenchFragment fragment;

  public WorkBenchClickListenerFive(WorkBenchFragment_ViewBinding binding, WorkBenchFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    this.fragment.onClick(view);
  }
}
