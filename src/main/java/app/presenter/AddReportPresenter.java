/*
 * Sends the report form's save, update and draft requests for two report kinds: cycle reports and
 * visit reports. Each method first adds the current user id to the caller's map. It then hands the
 * API observable and a matching observer to subscribe. The six methods differ only in the endpoint
 * and the observer class, and every observer is given the activity held here.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.AddReportsActivity;

import java.util.Map;

import app.util.AppUtils;
import app.util.StringUtils;

public class AddReportPresenter extends BasePresenter {
    /**
     * Screen the observers report back to. Each observer built below receives this same reference.
     */
    public AddReportsActivity activity;

    public AddReportPresenter(AddReportsActivity activity) {
        this.activity = activity;
    }

    /**
     * 日清信息保存
     */
    public void addCycleReport(Map<String, String> params) {
        // The result of putParam is assigned back to params, so the request uses whatever map
        // putParam returns rather than relying on the caller's map being changed in place.
        params = StringUtils.putParam("userId", AppUtils.getUserId(), params);
        subscribe(api.addCycleReport(params)
                , new ReportSuccessObserver(this, activity));
    }

    /**
     * 拜访信息保存
     */
    public void addVisitReport(Map<String, String> params) {
        params = StringUtils.putParam("userId", AppUtils.getUserId(), params);
        // Visit saves use their own observer, while cycle saves in addCycleReport use
        // ReportSuccessObserver.
        subscribe(api.addVisitReport(params)
                , new AddVisitReportObserver(this, activity));
    }

    /**
     * 日清信息更新
     */
    public void updateCycleReport(Map<String, String> params) {
        params = StringUtils.putParam("userId", AppUtils.getUserId(), params);
        subscribe(api.updateCycleReport(params)
                , new UpdateCycleReportObserver(this, activity));
    }

    /**
     * 拜访信息更新
     */
    public void updateVisitReport(Map<String, String> params) {
        params = StringUtils.putParam("userId", AppUtils.getUserId(), params);
        subscribe(api.updateVisitReport(params)
                , new UpdateVisitReportObserver(this, activity));
    }

    /**
     * 日清信息缓存
     */
    public void saveCycleDraft(Map<String, String> params) {
        params = StringUtils.putParam("userId", AppUtils.getUserId(), params);
        subscribe(api.saveCycleDraft(params)
                , new SaveCycleDraftObserver(this, activity));
    }

    /**
     * 拜访信息缓存
     */
    public void saveVisitDraft(Map<String, String> params) {
        params = StringUtils.putParam("userId", AppUtils.getUserId(), params);
        subscribe(api.saveVisitDraft(params)
                , new SaveVisitDraftObserver(this, activity));
    }
}
