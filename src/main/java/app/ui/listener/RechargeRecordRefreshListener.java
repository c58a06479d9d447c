/*
 * Drives paging for the recharge record list: pull-to-refresh resets the page to 1 and reloads
 * with true, and load-more requests the current page with false.
 */
package app.ui.listener;

import com.calvilor.foxsaasapp.ui.activity.RechargeRecordActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RechargeRecordRefreshListener implements XRecyclerView.LoadingListener {
    private final RechargeRecordActivity activity;

    public RechargeRecordRefreshListener(RechargeRecordActivity rechargeRecordActivity) {
        activity = rechargeRecordActivity;
    }

    @Override
    public void onLoadMore() {
        // mPage is not advanced here, so it must already hold the next page to load.
        activity.mPresenter.loadRechargeRecord(String.valueOf(activity.mPage), false);
    }

    @Override
    public void onRefresh() {
        // The reset happens before the call, so the request carries page "1".
        activity.mPage = 1;
        activity.mPresenter.loadRechargeRecord(String.valueOf(activity.mPage), true);
    }
}
