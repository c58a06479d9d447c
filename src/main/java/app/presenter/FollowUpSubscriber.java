/*
 * Hands CompanyPresenter's follow-up record list to its activity unless the activity is finishing.
 * The list is a raw List, and completion and errors are ignored.
 */
package app.presenter;

import java.util.List;

import rx.Subscriber;

/**
 * 跟进动态列表
 */
public class FollowUpSubscriber extends Subscriber<List> {
    public final CompanyPresenter presenter;

    public FollowUpSubscriber(CompanyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List visitationRecordsBeanList) {
        // Drops a result that arrives while the activity is closing.
        if(!presenter.activity.isFinishing()){
            presenter.activity.setFollowUpData(visitationRecordsBeanList);
        }
    }
}
