/*
 * Receives the filter options for the contract order list and stores them as JSON under a fixed
 * file name through JsonFileUtils. It then passes the same bean to the fragment's updateFilter.
 * Errors and completion change nothing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.ContractOrderFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.ContractOrderFragment;

import app.util.JsonFileUtils;
import rx.Subscriber;

/**
 * 获取合同单列表筛选条件的观察者
 */

public class ContractOrderFilterSubscriber extends Subscriber {

    public final ContractOrderFragment fragment;

    /**
     * Keeps only the fragment; the presenter argument is not stored.
     */
    public ContractOrderFilterSubscriber(FragmentListPresenter presenter, ContractOrderFragment contractOrderFragment) {
        this.fragment = contractOrderFragment;
    }

    @Override
    public void onNext(Object object) {
        ContractOrderFilterBean filterBean = (ContractOrderFilterBean) object;
        // Written before updateFilter runs, so the saved file exists even if the fragment update
        // throws.
        JsonFileUtils.saveJson(MyApplication.mContext, filterBean, "CONTRACT_ORDER_FILTER_FILE");
        this.fragment.updateFilter(filterBean);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
