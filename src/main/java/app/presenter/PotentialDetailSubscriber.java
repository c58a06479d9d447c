/*
 * Delivers a potential customer's detail bean and the editable flag to the host presenter's
 * activity, but skips the update when that activity is finishing.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.CustomerDetailBean;

import app.network.rx.DialogSubscriber;

public class PotentialDetailSubscriber extends DialogSubscriber<CustomerDetailBean> {
    public final AllCustomerDetailPresenter host;
    public final boolean editable;

    public PotentialDetailSubscriber(AllCustomerDetailPresenter host, Activity activity, boolean editable) {
        super(activity, "");
        this.host = host;
        this.editable = editable;
    }

    @Override
    public void onNext(CustomerDetailBean customerDetailBean) {
        // Returning early keeps a closing screen from being updated; the response is then dropped.
        if (host.activity.isFinishing()) return;
        host.activity.setPotentialDetail(customerDetailBean, editable);
    }

    /**
     * Failures are passed on to DialogSubscriber's onError.
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }
}
