/*
 * Appends a further page of history contacts. It saves the answer's VIP status and then passes the
 * bean to the view's onContactShowMore. onError and onCompleted are empty, so a failed page load
 * leaves the list as it was.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.HistoryContactBean;

import app.util.AppUtils;
import rx.Subscriber;

/*
 * 加载更多历史联系人的subscriber
 */
public class HistoryContactShowMoreSubscriber extends Subscriber<HistoryContactBean> {

    public final CustomerListPresenter presenter;

    public HistoryContactShowMoreSubscriber(CustomerListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(HistoryContactBean historyContactBean) {
        AppUtils.saveVipStatus(MyApplication.mContext, historyContactBean.getVipStatus());
        presenter.view.onContactShowMore(historyContactBean);
    }
}
