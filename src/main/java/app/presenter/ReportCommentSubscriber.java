/*
 * Passes the list of report comments to the host presenter's activity unless that activity is
 * finishing. Completion and errors do nothing.
 */
package app.presenter;

import java.util.List;

import rx.Subscriber;

public class ReportCommentSubscriber extends Subscriber<List> {

    public final ReportDetailPresenter host;

    public ReportCommentSubscriber(ReportDetailPresenter reportDetailPresenter) {
        this.host = reportDetailPresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(List reportCommentBeans) {
        if (!host.activity.isFinishing()) {
            // A failed request never reaches setReportCommentData, so the comments already shown
            // stay in place.
            host.activity.setReportCommentData(reportCommentBeans);
        }
    }
}
