/*
 * Receives the sales opportunity detail response and passes it to the detail activity's setDetail,
 * along with the refresh flag fixed at construction. The presenter reference is stored but never
 * called here, and behaviour not overridden here comes from ActivitySubscriber.
 */
package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;

import app.network.rx.ActivitySubscriber;

public class SalesOpportunityDetailObserver extends ActivitySubscriber {
    public final SalesOpportunityDetailActivity.SalesOpportunityDetailPresenter callback;
    public final boolean refresh;

    public SalesOpportunityDetailObserver(SalesOpportunityDetailActivity.SalesOpportunityDetailPresenter callback, Activity activity, boolean refresh) {
        super(activity);
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onNext(Object value) {
        // setDetail is reached by casting the inherited activity, which must be a
        // SalesOpportunityDetailActivity or a ClassCastException is thrown.
        SalesOpportunityDetailBean baseBean = (SalesOpportunityDetailBean) value;
        ((SalesOpportunityDetailActivity) activity).setDetail(baseBean, refresh);
    }
}
