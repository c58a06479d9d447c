/*
 * Handles the server's answer to a visit-report comment deletion. The server's message is always
 * shown as a toast, and the comment list is reloaded only when the response code is "200".
 */
package app.ui.listener2;

import android.app.Activity;
import android.text.TextUtils;

import app.network.rx.DialogSubscriber;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.ui.fragment.VisitReportCommentFragment;

import app.util.AppUtils;

public class VisitReportCommentDeleteSubscriber extends DialogSubscriber {

    public final VisitReportCommentFragment.CommentPresenter host;

    public VisitReportCommentDeleteSubscriber(VisitReportCommentFragment.CommentPresenter commentPresenter, Activity activity) {
        super(activity, "");
        host = commentPresenter;
    }

    @Override
    public void onNext(Object o) {
        BaseBean result = (BaseBean) o;
        // The toast is shown for both success and failure, whatever text the server sent.
        AppUtils.showToast(result.message);
        // TextUtils.equals also returns false for a null code, so a missing code never triggers
        // the reload.
        if (TextUtils.equals(result.code, "200")) {
            host.fragment.getCommentList();
        }
    }
}
