/*
 * Handles the server reply after a contract order is committed: it shows the reply's message, and
 * on success closes the order screen.
 */
package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;

import app.network.rx.DialogSubscriber;
import app.util.AppUtils;
import org.greenrobot.eventbus.EventBus;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment.ContractOrderPresenter;

/**
 * a_2.l receives the message for every result. Only code "200" sends "refreshContractOrder"
 * through EventBus and finishes the host activity.
 */
public class ContractOrderCommitObserver extends DialogSubscriber {
    public final ContractOrderPresenter holder;


    public ContractOrderCommitObserver(ContractOrderPresenter holder, Activity activity) {
        super(activity, "");
        this.holder = holder;
    }

    @Override
    public void onNext(Object t) {
        // Every emitted value must be a BaseBean; anything else throws ClassCastException here.
        BaseBean result = (BaseBean) t;
        AppUtils.showToast(result.message);
        // TextUtils.equals is null-safe, so a missing code counts as failure and the screen stays
        // open; the refresh event is posted before the activity finishes.
        if (TextUtils.equals(result.code, "200")) {
            EventBus.getDefault().post("refreshContractOrder");
            holder.fragment.mContext.finish();
        }
    }
}
