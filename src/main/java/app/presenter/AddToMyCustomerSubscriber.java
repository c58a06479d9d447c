/*
 * Handles the reply to an add-to-my-customers request by passing the returned data and the
 * editable flag fixed at construction to the host presenter's activity.
 */
package app.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calvilor.foxsaasapp.model.BaseBean;

import app.network.rx.DialogSubscriber;

public class AddToMyCustomerSubscriber extends DialogSubscriber<BaseBean> {
    public final AllCustomerDetailPresenter host;
    public final boolean editable;

    public AddToMyCustomerSubscriber(AllCustomerDetailPresenter host, Activity activity, boolean editable) {
        super(activity, "");
        this.host = host;
        this.editable = editable;
    }

    @Override
    public void onNext(BaseBean baseBean) {
        // Replies with any other code are dropped without a message. baseBean.data is cast to
        // String on success.
        if (TextUtils.equals(baseBean.code, "200")) {
            host.activity.setAddToMyCustomer((String) baseBean.data, editable);
        }
    }
}
