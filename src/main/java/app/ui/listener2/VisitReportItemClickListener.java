/*
 * Opens the visit report detail screen for the tapped row, sending the report id under the extra
 * key "REPORT_ID".
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.VisitReportListBean;
import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.VisitListFragment;

public class VisitReportItemClickListener implements View.OnClickListener {
  public final VisitListFragment.VisitAdapter holder;
  public final int position;
  public final VisitReportListBean.PageInfoBean.ListBean item;

  public VisitReportItemClickListener(VisitListFragment.VisitAdapter holder,
      int position, VisitReportListBean.PageInfoBean.ListBean item) {
    this.holder = holder;
    this.position = position;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    // The row position is saved on the fragment before the launch with request code 1, because the
    // intent itself carries only the report id.
    holder.fragment.mPosition = position;
    Intent intent = new Intent(holder.fragment.getActivity(), VisitReportDetailActivity.class);
    intent.putExtra("REPORT_ID", item.getId());
    holder.fragment.startActivityForResult(intent, 1);
  }
}
