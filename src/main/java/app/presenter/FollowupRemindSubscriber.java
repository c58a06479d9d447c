/*
 * Passes the data on customers due for follow-up to CommendFragment.setFollowupRemind on the home
 * screen. Failures and completion have no effect.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.HomeModelBean;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import rx.Subscriber;

public class FollowupRemindSubscriber extends Subscriber<HomeModelBean> {
    public final CommendPresenter presenter;

    public FollowupRemindSubscriber(CommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * The cast requires presenter.view to be a CommendFragment when this result arrives.
     */
    @Override
    public void onNext(HomeModelBean followupRemind) {
        ((CommendFragment) presenter.view).setFollowupRemind(followupRemind);
    }
}
