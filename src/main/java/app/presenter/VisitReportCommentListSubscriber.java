/*
 * Passes the comment list of a visit report to the report view, unless the view is finishing.
 */
package app.presenter;

import java.util.List;

import rx.Subscriber;

/**
 * 拜访报告评论列表观察者
 */

public class VisitReportCommentListSubscriber extends Subscriber {

    public final VisitReportPresenter presenter;

    public VisitReportCommentListSubscriber(VisitReportPresenter presenter) {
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
        // This is a raw List handed on without checking its elements; a value that is not a List
        // throws ClassCastException.
        List list = (List) object;
        if (presenter.view.isFinishing()) return;
        presenter.view.setReportCommentData(list);
    }
}
