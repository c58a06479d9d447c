/*
 * Forwards each click to the hosting activity's reviewWorkSummary, looked up through the
 * fragment's mActivity field when the click happens.
 */
package app.ui.listener2;

import android.view.View;

import com.calvilor.foxsaasapp.ui.fragment.ReportDetailFragment;

public class ReviewWorkSummaryClickListener implements View.OnClickListener {
  public final ReportDetailFragment fragment;

  public ReviewWorkSummaryClickListener(ReportDetailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.mActivity.reviewWorkSummary();
  }
}
