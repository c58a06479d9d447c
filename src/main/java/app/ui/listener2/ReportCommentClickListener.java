package app.ui.listener2;

import android.view.View;

import b.a.b_2;

import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;
import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment_ViewBinding;

/**
 * Routes clicks to ReportCommentFragment.onClick. The binding argument is not kept.
 */
public class ReportCommentClickListener extends b_2 {

  public final ReportCommentFragment fragment;

  public ReportCommentClickListener(ReportCommentFragment_ViewBinding target, ReportCommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a(View view) {
    fragment.onClick(view);
  }
}
