/*
 * Forwards a debounced tap to the feedback activity's onViewClicked. Unlike the other forwarders
 * it passes no view, so that method does not branch on which control was tapped.
 */
package app.ui.listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity;
import com.calvilor.foxsaasapp.ui.activity.FeedbackActivity_ViewBinding;

public class FeedbackSubmitClick extends DebouncingOnClickListener {
  public final FeedbackActivity activity;

  public FeedbackSubmitClick(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked();
  }
}
