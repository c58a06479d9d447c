/*
 * Forwards a debounced tap to the linkman detail activity's onClick together with the view, so the
 * activity can choose the action from the control that was tapped.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;
import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity_ViewBinding;

public class LinkmanDetailClick extends DebouncingOnClickListener {
  public final LinkmanDetailActivity activity;

  public LinkmanDetailClick(LinkmanDetailActivity_ViewBinding binding, LinkmanDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClick(view);
  }
}
