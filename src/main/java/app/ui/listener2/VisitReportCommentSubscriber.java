/*
 * Feeds a loaded list of visit-report comments into the fragment through the presenter.
 * onCompleted and onError do nothing, so only a delivered list changes the screen.
 */
package app.ui.listener2;

import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;

import java.util.List;

import rx.Subscriber;

public class VisitReportCommentSubscriber extends Subscriber {
    public final VisitReportCommentFragment.CommentPresenter listener;

    public VisitReportCommentSubscriber(VisitReportCommentFragment.CommentPresenter commentPresenter) {
        super();
        listener = commentPresenter;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object o) {
        // The emission is cast to a raw List and handed to the fragment unchecked.
        listener.fragment.setReportCommentData((List) o);
    }
}
