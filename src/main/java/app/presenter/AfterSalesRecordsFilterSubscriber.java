/*
 * Receives the filter options for the after-sales record list and stores them as JSON under a
 * fixed file name through JsonFileUtils. It then hands the same bean to the fragment so it can
 * rebuild its filter. Errors and completion leave the fragment's current filter untouched.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.AfterSalesRecordsFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.AfterSalesRecordsFragment;

import app.util.JsonFileUtils;
import rx.Subscriber;

/**
 * 获取售后工单列表筛选条件的观察者
 */

public class AfterSalesRecordsFilterSubscriber extends Subscriber {

    public final AfterSalesRecordsFragment fragment;

    /**
     * Only the fragment is kept; the presenter argument is not stored.
     */
    public AfterSalesRecordsFilterSubscriber(FragmentListPresenter presenter, AfterSalesRecordsFragment afterSalesRecordsFragment) {
        this.fragment = afterSalesRecordsFragment;
    }

    @Override
    public void onNext(Object object) {
        AfterSalesRecordsFilterBean filterBean = (AfterSalesRecordsFilterBean) object;
        // Saving comes before the fragment update, so the stored copy is written even if
        // updateFilter later throws.
        JsonFileUtils.saveJson(MyApplication.mContext, filterBean, "AFTER_SALES_RECORDS_FILTER_FILE");
        this.fragment.updateFilter(filterBean);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
