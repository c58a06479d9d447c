/*
 * Closes the activity's quick popup and does nothing else. The delete listener dismisses the same
 * mQuickPop after asking for the deletion.
 */
package app.ui.listener;

import android.view.View;

import com.calvilor.foxsaasapp.ui.activity.LinkmanDetailActivity;

public class LinkmanDetailDismissClick implements View.OnClickListener {
  public final LinkmanDetailActivity activity;

  public LinkmanDetailDismissClick(LinkmanDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    this.activity.mQuickPop.dismiss();
  }
}
