/*
 * Handles the result of updating a visit-report comment. It casts the emission to the comment bean
 * and hands it to the fragment, and the DialogSubscriber base is built with the activity.
 */
package app.ui.listener2;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

import com.calvilor.foxsaasapp.model.VisitReportCommentBean;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;

public class VisitReportCommentUpdateSubscriber extends DialogSubscriber {

    public final VisitReportCommentFragment.CommentPresenter host;

    public VisitReportCommentUpdateSubscriber(VisitReportCommentFragment.CommentPresenter commentPresenter, Activity activity) {
        super(activity, "");
        host = commentPresenter;
    }

    @Override
    public void onNext(Object o) {
        VisitReportCommentBean item = (VisitReportCommentBean) o;
        // The updated comment goes to the fragment, which applies it to the list it shows.
        host.fragment.updateComment(item);
    }

}
