package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;

import app.network.rx.DialogSubscriber;
import c.a.a.b.a_2;
import f.a.a.d_2;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.AddEditContractOrderFragment.ContractOrderPresenter;

/**
 * a_2.l receives the message for every result. Only code "200" sends "refreshContractOrder"
 * through d_2 and finishes the host activity.
 */
public class ContractOrderSaveObserver extends DialogSubscriber {
    public final ContractOrderPresenter holder;


    public ContractOrderSaveObserver(ContractOrderPresenter holder, Activity activity) {
        super(activity, "");
        this.holder = holder;
    }

    @Override
    public void onNext(Object t) {
        BaseBean result = (BaseBean) t;
        a_2.l(result.message);
        if (TextUtils.equals(result.code, "200")) {
            d_2.a().a("refreshContractOrder");
            holder.fragment.mContext.finish();
        }
    }
}
