/*
 * Scrolls the sales opportunity form's scroll view to its end with fullScroll(FOCUS_DOWN); because
 * it is a Runnable, it can be posted to run after a layout pass.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.AddEditSalesOpportunityFragment;

public class ScrollToBottomRunnable implements Runnable {
  public final AddEditSalesOpportunityFragment fragment;

  public ScrollToBottomRunnable(AddEditSalesOpportunityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.mSvContent.fullScroll(View.FOCUS_DOWN);
  }
}
