/*
 * Opens the cycle report detail screen for one row of the daily report list. It also records on
 * the owning fragment which row was tapped.
 */
package app.ui.listener2;

import android.content.Intent;
import android.view.View;

import com.calvilor.foxsaasapp.model.CycleReportListBean;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;
import com.calvilor.foxsaasapp.ui.fragment.DailyListFragment;

public class DailyItemClickListener implements View.OnClickListener {

    public DailyItemClickListener(DailyListFragment.ReportAdapter handler, final int position,
                                   final CycleReportListBean.PageInfoBean.ListBean temp) {
        this.handler = handler;
        this.position = position;
        this.item = temp;
    }

    /**
     * Adapter whose fragment field supplies the activity, the position store and the launcher.
     */
    public final DailyListFragment.ReportAdapter handler;
    public final int position;
    public final CycleReportListBean.PageInfoBean.ListBean item;

    /**
     * mPosition is written before launch. The intent carries the row's id as REPORT_ID with action
     * DAILY, and starting it from the fragment with request code 1 returns the result to that
     * fragment.
     */
    @Override
    public void onClick(View v) {
        handler.fragment.mPosition = position;
        Intent dailyIntent = new Intent(handler.fragment.getActivity(), CycleReportDetailActivity.class);
        dailyIntent.putExtra("REPORT_ID", item.getId());
        dailyIntent.setAction("DAILY");
        handler.fragment.startActivityForResult(dailyIntent, 1);
    }
}
