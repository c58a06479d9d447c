/*
 * Only taps that pass ButterKnife's debounce reach doClick. Each one then goes with its view to
 * the fragment, and this class adds no logic of its own.
 */
package app.ui.listener2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.fragment.LinkmanFragment;
import com.calvilor.foxsaasapp.ui.fragment.LinkmanFragment_ViewBinding;

/**
 * Routes clicks to LinkmanFragment.onClick. The binding argument is not kept.
 */
public class LinkmanAddVisitReportClickListener extends DebouncingOnClickListener {

  public final LinkmanFragment fragment;

  public LinkmanAddVisitReportClickListener(LinkmanFragment_ViewBinding target, LinkmanFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
