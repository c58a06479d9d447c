/*
 * Opens the cycle report detail screen for a clicked monthly report row. It passes the report id
 * and marks the intent with the MONTHLY action, then launches for a result so the fragment is
 * called back when the detail screen finishes.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.CycleReportListBean;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.MonthlyListFragment;

public class MonthlyListItemClickListener implements View.OnClickListener {
    public final MonthlyListFragment.ReportListAdapter owner;
    public final int position;
    public final CycleReportListBean.PageInfoBean.ListBean bean;

    public MonthlyListItemClickListener(MonthlyListFragment.ReportListAdapter reportListAdapter, int i, CycleReportListBean.PageInfoBean.ListBean listBean) {
        this.owner = reportListAdapter;
        this.position = i;
        this.bean = listBean;
    }

    @Override
    public void onClick(View view) {
        // The clicked position is saved on the fragment before launching, so it is still available
        // when the result for this request arrives.
        this.owner.fragment.mPosition = this.position;
        Intent intent = new Intent(this.owner.fragment.getActivity(), CycleReportDetailActivity.class);
        intent.putExtra("REPORT_ID", this.bean.getId());
        intent.setAction("MONTHLY");
        // Request code 1 is the value the fragment's result handling has to match for this launch.
        this.owner.fragment.startActivityForResult(intent, 1);
    }
}
