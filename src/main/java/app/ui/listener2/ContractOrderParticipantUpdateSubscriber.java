/*
 * Handles the server reply to a contract order participant update by showing the reply's message
 * as a toast and doing nothing more.
 */
package app.ui.listener2;

import android.app.Activity;

import app.network.rx.ActivitySubscriber;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderDetailFragment;

import app.util.AppUtils;

public class ContractOrderParticipantUpdateSubscriber extends ActivitySubscriber {
    public ContractOrderParticipantUpdateSubscriber(ContractOrderDetailFragment.ContractOrderDetailPresenter contractOrderDetailPresenter, Activity activity) {
        super(activity);
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes a BaseBean reply; any other type throws ClassCastException.
        AppUtils.showToast(((BaseBean) o).message);
    }
}
