/*
 * Saves the VIP status from a potential-client list reply, then hands the whole bean to the
 * presenter's view.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;

/**
 * 潜在客户列表首页的subscriber：带加载框，结果整页交给view显示
 */
public class PotentialClientWithCallbackSubscriber extends DialogSubscriber<PotentialClientListBean> {
    public final CustomerListPresenter presenter;

    /**
     * Only presenter and activity are kept; the filter and paging strings are not stored.
     */
    public PotentialClientWithCallbackSubscriber(CustomerListPresenter presenter, Activity activity, String capital, String establishedTime, String province, String city, String industryType, String industryDetail, String isEmail, String isMobile, String pageNo, String pageSize,
                                                 String isUpdateConfig, String searchKeywords) {
        // The dialog is built on the given activity with an empty string.
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(PotentialClientListBean potentialClientListBean) {
        // Saved before showPotentialClient runs, so the stored status is already updated when the
        // view receives the list.
        AppUtils.saveVipStatus(MyApplication.mContext, potentialClientListBean.getVipStatus());
        presenter.view.showPotentialClient(potentialClientListBean);
    }
}
