/*
 * Caches a received SalesOpportunityFilterBean as JSON under SALES_OPPORTUNITY_FILTER_FILE and
 * then passes it to SalesOpportunityFragment.updateFilter.
 */
package app.presenter;

import com.calvilor.foxsaasapp.app.MyApplication;
import com.calvilor.foxsaasapp.model.SalesOpportunityFilterBean;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityFragment;

import app.util.JsonFileUtils;
import rx.Subscriber;

public class SalesOpportunityFilterSubscriber extends Subscriber {

    public final SalesOpportunityFragment fragment;


    public SalesOpportunityFilterSubscriber(FragmentListPresenter fragmentListPresenter, SalesOpportunityFragment salesOpportunityFragment) {
        this.fragment = salesOpportunityFragment;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {

        SalesOpportunityFilterBean bean = (SalesOpportunityFilterBean) o;

        // The file is written before the fragment is updated, and no finishing check guards the
        // update. Errors are ignored, so a failed request changes neither.
        JsonFileUtils.saveJson(MyApplication.mContext, bean, "SALES_OPPORTUNITY_FILTER_FILE");

        fragment.updateFilter(bean);
    }
}
