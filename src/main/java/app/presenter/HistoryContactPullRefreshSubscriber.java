/*
 * Handles a pull-to-refresh of the history contact list. It first stores the VIP status from the
 * answer, then passes the whole bean to the view's onContactRefresh.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.HistoryContactBean;

import app.network.rx.ActivitySubscriber;
import app.util.AppUtils;

public class HistoryContactPullRefreshSubscriber extends ActivitySubscriber<HistoryContactBean> {
    public final CustomerListPresenter presenter;

    public HistoryContactPullRefreshSubscriber(CustomerListPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onNext(HistoryContactBean historyContactBean) {
        AppUtils.saveVipStatus(MyApplication.mContext, historyContactBean.getVipStatus());
        presenter.view.onContactRefresh(historyContactBean);
    }

    /**
     * This empty override replaces ActivitySubscriber's own error handling, so a failed refresh
     * shows nothing.
     */
    @Override
    public void onError(Throwable e) {
    }
}
