/*
 * Passes the follow-up record list for a contact to the contact detail activity, unless that
 * activity is already finishing.
 */
package app.presenter;

import java.util.List;

import rx.Subscriber;

/**
 * 跟进记录列表观察者
 */

public class FollowUpListSubscriber extends Subscriber {

    public final LinkmanDetailPresenter presenter;

    public FollowUpListSubscriber(LinkmanDetailPresenter presenter) {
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
        // This is a raw List whose elements are passed on unchecked; the cast throws
        // ClassCastException only if the value is not a List.
        List followUpListBeanList = (List) object;
        if (presenter.activity.isFinishing()) return;
        presenter.activity.setFollowUpData(followUpListBeanList);
    }
}
