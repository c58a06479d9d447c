/*
 * Runs the action for a tapped control on the Commend screen, chosen by the view's id: the filter
 * button opens the filter window and reports a stats event, the area and industry tabs select
 * their filter, and the more tab selects its filter only after a membership check.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.R;
import com.calvilor.foxsaasapp.ui.fragment.CommendClientFragment;

import app.util.StatsReporter;

public class CommendFilterRunnable implements Runnable {
  public final CommendClientFragment fragment;
  public final View view;

  public CommendFilterRunnable(CommendClientFragment fragment,
      View view) {
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public void run() {
    switch (view.getId()) {
      case R.id.potential_client_filter:
        fragment.showFilterWindow(R.id.potential_client_filter);
        StatsReporter.reportOperation("clickFilter_Commend", null);
        break;
      case R.id.tv_commend_area:
        fragment.selectFilter(R.id.tv_commend_area);
        break;
      case R.id.tv_commend_industry:
        fragment.selectFilter(R.id.tv_commend_industry);
        break;
      case R.id.tv_commend_more:
        // When isMember returns false the method returns before selecting, so the more filter
        // stays unselected.
        if (!fragment.isMember("该")) {
          return;
        }
        fragment.selectFilter(R.id.tv_commend_more);
        break;
      // Any other id does nothing.
      default:
        break;
    }
  }
}
