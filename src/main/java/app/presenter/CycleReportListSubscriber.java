package app.presenter;

import android.support.v4.app.Fragment;

import com.calvilor.foxsaasapp.model.CycleReportListBean;
import com.calvilor.foxsaasapp.ui.fragment.DailyListFragment;
import com.calvilor.foxsaasapp.ui.fragment.MonthlyListFragment;
import com.calvilor.foxsaasapp.ui.fragment.WeeklyListFragment;

import app.network.rx.ActivitySubscriber;

/**
 * Hands a page of cycle reports to the daily, weekly or monthly list that asked for it.
 */
public class CycleReportListSubscriber extends ActivitySubscriber<CycleReportListBean> {
    public final Fragment fragment;
    public final boolean refresh;

    public CycleReportListSubscriber(DailyListPresenter presenter, Fragment fragment, boolean refresh) {
        super(fragment.getActivity());
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onNext(CycleReportListBean bean) {
        // A reply that arrives after the list has left its screen is dropped.
        if (!fragment.isAdded()) return;
        if (fragment instanceof DailyListFragment) {
            ((DailyListFragment) fragment).setReport(bean, refresh);
        } else if (fragment instanceof WeeklyListFragment) {
            ((WeeklyListFragment) fragment).setReport(bean, refresh);
        } else if (fragment instanceof MonthlyListFragment) {
            ((MonthlyListFragment) fragment).setReport(bean, refresh);
        }
    }
}
