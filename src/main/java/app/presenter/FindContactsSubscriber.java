/*
 * Shows the result of SearchPresenter.loadContacts on the search activity, unless that activity is
 * finishing. Errors and completion are ignored, so a failed search changes nothing on screen.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.FindMyContactsBean;

import rx.Subscriber;

public class FindContactsSubscriber extends Subscriber<FindMyContactsBean> {
    public final SearchPresenter presenter;

    public FindContactsSubscriber(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(FindMyContactsBean myContactsBean) {
        if (!presenter.activity.isFinishing()) {
            presenter.activity.showContacts(myContactsBean);
        }
    }

}
