/*
 * Receives a sales opportunity detail from an Rx stream and pushes it into the detail fragment,
 * which it reaches through the presenter's fragment field.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.model.SalesOpportunityDetailBean;
import com.calvilor.foxsaasapp.ui.fragment.SalesOpportunityDetailFragment;

import rx.Subscriber;

public class DetailSubscriber extends Subscriber<Object> {
    public DetailSubscriber(SalesOpportunityDetailFragment.SalesOpportunityPresenter handler) {
        super();
        this.handler = handler;
    }

    public final SalesOpportunityDetailFragment.SalesOpportunityPresenter handler;
    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    /**
     * Each emitted item is cast to SalesOpportunityDetailBean, so an item of any other type throws
     * ClassCastException before setDetail is reached.
     */
    @Override
    public void onNext(Object obj) {
        SalesOpportunityDetailBean detailBean = (SalesOpportunityDetailBean)obj;
        handler.fragment.setDetail(detailBean);
    }
}
