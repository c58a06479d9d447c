/*
 * Delivers a loaded follow-up record to FollowupRecordDetailActivity: onNext casts the emitted
 * value to VisitReportDetailBean and passes it to setDetail with the isRefresh flag fixed at
 * construction.
 */
package app.ui.listener;

import android.app.Activity;

import app.network.rx.DialogSubscriber;

import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.calvilor.foxsaasapp.ui.activity.FollowupRecordDetailActivity;

public class FollowupDetailSubscriber extends DialogSubscriber {
    public final FollowupRecordDetailActivity.FollowupRecordPresenter callback;
    public final boolean isRefresh;

    public FollowupDetailSubscriber(FollowupRecordDetailActivity.FollowupRecordPresenter callback, Activity activity, boolean isRefresh) {
        super(activity, "");
        this.callback = callback;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onNext(Object object) {
        VisitReportDetailBean data = (VisitReportDetailBean) object;
        // A response that arrives after the screen began finishing is dropped, so setDetail never
        // updates a closing activity.
        if (callback.activity.mContext.isFinishing()) {
            return;
        }
        callback.activity.setDetail(data, isRefresh);
    }
}
