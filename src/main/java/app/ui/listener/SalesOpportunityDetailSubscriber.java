/*
 * Delivers the sales opportunity detail response to the detail activity's setDetail, with the
 * refresh flag fixed at construction. It is built on DialogSubscriber rather than
 * ActivitySubscriber, and the presenter reference is stored but not used.
 */
package app.ui.listener;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.ui.activity.SalesOpportunityDetailActivity;

import app.network.rx.DialogSubscriber;

public class SalesOpportunityDetailSubscriber extends DialogSubscriber {
    public final SalesOpportunityDetailActivity.SalesOpportunityDetailPresenter callback;
    /**
     * Passed unchanged to setDetail on every response.
     */
    public final boolean refresh;

    public SalesOpportunityDetailSubscriber(SalesOpportunityDetailActivity.SalesOpportunityDetailPresenter callback,
                                            Activity activity, boolean refresh) {
        super(activity, "");
        this.callback = callback;
        this.refresh = refresh;
    }

    @Override
    public void onNext(Object value) {
        // The inherited activity must be a SalesOpportunityDetailActivity for the cast in the
        // following call to succeed.
        SalesOpportunityDetailBean baseBean = (SalesOpportunityDetailBean) value;
        ((SalesOpportunityDetailActivity) activity).setDetail(baseBean, refresh);
    }
}
