package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.CycleReportListBean;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.WeeklyListFragment;

/**
 * Opens one weekly report's detail screen for result. The row position is stored first, so the
 * fragment can drop the row if the report is deleted there.
 */
public class ReportItemClickListener implements View.OnClickListener {
    public final WeeklyListFragment.ReportAdapter adapter;
    public final int position;
    public final CycleReportListBean.PageInfoBean.ListBean item;
    public final WeeklyListFragment fragment;

    public ReportItemClickListener(WeeklyListFragment.ReportAdapter adapter, int position,
                                   CycleReportListBean.PageInfoBean.ListBean item, WeeklyListFragment fragment) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.mPosition = position;
        Intent intent = new Intent(fragment.getActivity(), CycleReportDetailActivity.class);
        intent.putExtra(CycleReportDetailActivity.REPORT_ID, item.getId());
        intent.setAction(CycleReportDetailActivity.WEEKLY);
        fragment.startActivityForResult(intent, WeeklyListFragment.DETAIL);
    }
}
