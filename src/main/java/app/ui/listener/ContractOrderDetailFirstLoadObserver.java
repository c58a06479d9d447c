/*
 * Receives contract order details through a DialogSubscriber with an empty message. Each one goes
 * to the presenter's activity along with the refresh flag fixed at construction.
 */
package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ContractOrderDetailBean;
import com.calvilor.foxsaasapp.ui.activity.ContractOrderDetailActivity;

import app.network.rx.DialogSubscriber;

public class ContractOrderDetailFirstLoadObserver extends DialogSubscriber {
    public final ContractOrderDetailActivity.ContractOrderDetailPresenter parent;
    public final boolean isRefresh;

    public ContractOrderDetailFirstLoadObserver(ContractOrderDetailActivity.ContractOrderDetailPresenter parent, Activity context, boolean isRefresh) {
        super(context, "");
        this.parent = parent;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onNext(Object obj) {
        // The raw-typed subscriber delivers Object, so this cast throws ClassCastException for any
        // other type.
        ContractOrderDetailBean contractOrderDetailBean = (ContractOrderDetailBean) obj;
        parent.activity.setDetail(contractOrderDetailBean, isRefresh);
    }
}
