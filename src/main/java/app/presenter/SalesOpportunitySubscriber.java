/*
 * Passes the sales opportunity data for the home screen to CommendFragment.setSalesOpportunity.
 * Errors and completion are ignored.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.HomeModelBean;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import rx.Subscriber;

public class SalesOpportunitySubscriber extends Subscriber<HomeModelBean> {
    public final CommendPresenter presenter;

    public SalesOpportunitySubscriber(CommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * The cast requires presenter.view to hold a CommendFragment when this result arrives.
     */
    @Override
    public void onNext(HomeModelBean salesOpportunity) {
        ((CommendFragment) presenter.view).setSalesOpportunity(salesOpportunity);
    }
}
