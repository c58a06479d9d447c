/*
 * Delivers a loaded work summary detail to WorkSummaryDetailActivity.setDetail through the
 * presenter's activity reference, passing along the refresh flag given at construction.
 */
package app.ui.listener;

import android.app.Activity;

import app.network.rx.DialogSubscriber;
import com.calvilor.foxsaasapp.model.WorkSummaryDetailBean;
import com.calvilor.foxsaasapp.ui.activity.WorkSummaryDetailActivity;

public class WorkSummaryDetailSubscriber extends DialogSubscriber {
    public final WorkSummaryDetailActivity.WorkSummaryPresenter listener;
    public final boolean refresh;

    public WorkSummaryDetailSubscriber(WorkSummaryDetailActivity.WorkSummaryPresenter workSummaryPresenter, Activity activity, boolean z) {
        // An empty string is passed to DialogSubscriber as the dialog text.
        super(activity, "");
        this.listener = workSummaryPresenter;
        this.refresh = z;
    }

    @Override
    public void onNext(Object obj) {
        WorkSummaryDetailBean workSummaryDetailBean = (WorkSummaryDetailBean) obj;
        // Results that arrive after the activity starts finishing are dropped, so setDetail never
        // runs on a closing screen.
        if (!this.listener.activity.isFinishing()) {
            this.listener.activity.setDetail(workSummaryDetailBean, this.refresh);
        }
    }
}
