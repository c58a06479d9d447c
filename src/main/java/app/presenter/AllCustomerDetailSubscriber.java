package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.AllCustomerDetailBean;

import app.network.rx.DialogSubscriber;

/**
 * Delivers a loaded all-customer detail bean, together with the editable flag fixed at
 * construction, to the host presenter's activity.
 */
public class AllCustomerDetailSubscriber extends DialogSubscriber<AllCustomerDetailBean> {
    public final AllCustomerDetailPresenter host;
    /**
     * Carried unchanged to setDetail, so each response keeps the mode chosen when its request was
     * made.
     */
    public final boolean editable;

    public AllCustomerDetailSubscriber(AllCustomerDetailPresenter host, Activity activity, boolean editable) {
        super(activity, "");
        this.host = host;
        this.editable = editable;
    }

    @Override
    public void onNext(AllCustomerDetailBean allCustomerDetailBean) {
        // No isFinishing check is made before the activity is updated.
        host.activity.setDetail(allCustomerDetailBean, editable);
    }
}
