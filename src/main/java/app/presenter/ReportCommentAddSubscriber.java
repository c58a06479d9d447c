/*
 * Passes the ReportCommentBean returned after adding a comment to the presenter's detail screen,
 * skipping it once that screen is finishing.
 */
package app.presenter;

import android.app.Activity;

import com.calvilor.foxsaasapp.model.ReportCommentBean;
import app.network.rx.DialogSubscriber;

/**
 * 添加报告评论的观察者
 */
public class ReportCommentAddSubscriber extends DialogSubscriber<ReportCommentBean> {
    public final ReportDetailPresenter host;

    /**
     * The activity given here goes to DialogSubscriber, while onNext uses host.activity.
     */
    public ReportCommentAddSubscriber(ReportDetailPresenter reportDetailPresenter, Activity activity) {
        super(activity, "");
        this.host = reportDetailPresenter;
    }

    @Override
    public void onNext(ReportCommentBean comment) {
        if (!host.activity.isFinishing()) {
            host.activity.updateComment(comment);
        }
    }
}
