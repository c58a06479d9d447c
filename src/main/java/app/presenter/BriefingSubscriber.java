/*
 * Takes the home briefing data from the stream and puts it on the briefing board of the fragment
 * that the presenter shows.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.HomeModelBean;
import com.calvilor.foxsaasapp.ui.fragment.CommendFragment;

import rx.Subscriber;

/**
 * 简报观察者
 */

public class BriefingSubscriber extends Subscriber {

    public final CommendPresenter presenter;

    public BriefingSubscriber(CommendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object object) {
        // presenter.view must be a CommendFragment; otherwise the cast on the next line throws
        // ClassCastException. No isFinishing check is made before updating it.
        HomeModelBean homeModelBean = (HomeModelBean) object;
        ((CommendFragment) presenter.view).setBriefingBoard(homeModelBean);
    }
}
