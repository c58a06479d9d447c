/*
 * Appends another page of potential clients. It saves the answer's VIP status, then passes the
 * bean to the view's onClientShowMore.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;

import app.network.rx.ActivitySubscriber;
import app.util.AppUtils;

public class PotentialClientShowMoreSubscriber extends ActivitySubscriber<PotentialClientListBean> {
    public final CustomerListPresenter presenter;

    public PotentialClientShowMoreSubscriber(CustomerListPresenter presenter, Activity activity) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public void onNext(PotentialClientListBean potentialClientListBean) {
        AppUtils.saveVipStatus(MyApplication.mContext, potentialClientListBean.getVipStatus());
        presenter.view.onClientShowMore(potentialClientListBean);
    }

    @Override
    public void onError(Throwable e) {
        // A failed page load is reported by a toast of the exception's message, and the list is
        // not changed.
        AppUtils.showToast(e.getMessage());
    }
}
