/*
 * Delivers the contract list from an Rx stream to the presenter's fragment through setContract;
 * the other callbacks come from ActivitySubscriber, which is built with the given activity.
 */
package app.ui.listener2;

import android.app.Activity;

import com.calvilor.foxsaasapp.ui.fragment.CustomerContractFragment;

import java.util.List;

import app.network.rx.ActivitySubscriber;

public class CustomerContractSubscriber extends ActivitySubscriber {
    public final CustomerContractFragment.ContractPresenter owner;

    public CustomerContractSubscriber(CustomerContractFragment.ContractPresenter presenter, Activity context) {
        super(context);
        this.owner = presenter;
    }

    @Override
    public void onNext(Object result) {
        // Unchecked cast: a non-List emission throws here.
        final List contracts = (List) result;
        this.owner.fragment.setContract(contracts);
    }
}
