/*
 * Routes clicks to ReportCommentFragment.onClick; DebouncingOnClickListener calls doClick only for
 * the first of several clicks that arrive before the main thread moves on, dropping the rest.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment;
import com.calvilor.foxsaasapp.ui.fragment.ReportCommentFragment_ViewBinding;

public class ReportCommentClickListener extends DebouncingOnClickListener {

  public final ReportCommentFragment fragment;

  public ReportCommentClickListener(ReportCommentFragment_ViewBinding target, ReportCommentFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
