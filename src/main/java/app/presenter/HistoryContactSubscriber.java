/*
 * Shows the first load of the history contact list for potential customers. It stores the VIP
 * status from the answer before calling the view's showHistoryContact.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.HistoryContactBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

// 潜在客户 历史联系人列表的subscriber
public class HistoryContactSubscriber extends DialogSubscriber<HistoryContactBean> {
    public final CustomerListPresenter presenter;

    public HistoryContactSubscriber(CustomerListPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(HistoryContactBean historyContactBean) {
        AppUtils.saveVipStatus(MyApplication.mContext, historyContactBean.getVipStatus());
        presenter.view.showHistoryContact(historyContactBean);
    }

    /**
     * The empty override replaces DialogSubscriber's own error handling, so a failure shows no
     * message.
     */
    @Override
    public void onError(Throwable e) {
    }
}
