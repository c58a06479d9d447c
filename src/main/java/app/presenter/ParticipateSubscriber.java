/*
 * Delivers the participant list of a ManageMembersPresenter customer to its activity unless the
 * activity is finishing. Failures are shown to the user as a toast.
 */
package app.presenter;

import java.util.List;

import app.util.AppUtils;
import rx.Subscriber;

/**
 * 客户参与人列表
 */
public class ParticipateSubscriber extends Subscriber<List> {
    public final ManageMembersPresenter presenter;

    public ParticipateSubscriber(ManageMembersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // The toast shows e.toString(), which gives the exception class name followed by its
        // message.
        AppUtils.showToast(e.toString());
    }

    @Override
    public void onNext(List userlistBeanList) {
        // Drops a list that arrives once the activity is closing.
        if (!presenter.activity.isFinishing()) {
            presenter.activity.setCustomerParticipate(userlistBeanList);
        }
    }
}
