/*
 * Passes the comment returned after adding a visit report comment to the VisitReportDetailActivity
 * held by VisitReportPresenter, on a DialogSubscriber built with an empty message string.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.VisitReportCommentBean;

import app.network.rx.DialogSubscriber;

public class AddVisitReportCommentSubscriber extends DialogSubscriber<VisitReportCommentBean> {

    public final VisitReportPresenter presenter;

    public AddVisitReportCommentSubscriber(VisitReportPresenter presenter, Activity activity) {
        super(activity, "");
        this.presenter = presenter;
    }

    @Override
    public void onNext(VisitReportCommentBean visitReportCommentBean) {
        // The finishing check keeps a late answer from updating an activity that is closing.
        if (!presenter.view.isFinishing()) {
            presenter.view.updateComment(visitReportCommentBean);
        }
    }
}
