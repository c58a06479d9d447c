/*
 * Sends the detail, comment-list, review, add-comment and delete requests for a report, and
 * subscribes a separate subscriber for each. The user id comes from AppUtils, or from
 * ApiParams.buildUserParams for comments. Detail, comment-list and add-comment observables pass
 * through StringUtils.wrapObservable first. Review and delete are subscribed exactly as apiService
 * returns them.
 */
package app.presenter;

import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.activity.CycleReportDetailActivity;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * 日报、周报、月报详情的Presenter：详情、评论、评阅和删除
 */
public class ReportDetailPresenter extends BasePresenter {
    /**
     * The detail screen. Subscribers check isFinishing on it before updating it.
     */
    public CycleReportDetailActivity activity;

    public ReportDetailPresenter(CycleReportDetailActivity activity) {
        this.activity = activity;
    }

    //报告详情
    public void loadReportInfo(String noteId) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "noteId", noteId);
        Observable observable = apiService.getReportDetail(params);
        // ReportDetailSubscriber gets only the presenter and reaches the screen through its
        // activity field.
        subscribe(StringUtils.wrapObservable(this, observable), new ReportDetailSubscriber(this));
    }

    //报告评论列表
    public void loadComments(String noteId) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "noteId", noteId);
        Observable observable = apiService.getReportComment(params);
        subscribe(StringUtils.wrapObservable(this, observable), new ReportCommentSubscriber(this));
    }

    //评阅报告
    public void reviewReport(String noteId) {
        // The single noteId is sent under the key "notesIds".
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "notesIds", noteId);
        Observable observable = apiService.reviewWorkSummary(params);
        // Not wrapped by wrapObservable, and ReviewSubscriber receives the activity as well as the
        // presenter.
        subscribe(observable, new ReviewSubscriber(this, activity));
    }

    //添加评论
    public void submitComment(HashMap<String, Object> map) {
        // The caller's map is converted by buildUserParams; this method adds no keys itself.
        Map<String, String> params = ApiParams.buildUserParams(map);
        Observable observable = apiService.addComment(params);
        subscribe(StringUtils.wrapObservable(this, observable), new ReportCommentAddSubscriber(this, activity));
    }

    //删除报告
    public void deleteReport(String noteId) {
        // The single noteId is sent under the key "ids".
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "ids", noteId);
        Observable observable = apiService.deleteReport(params);
        // Not wrapped by wrapObservable, so SubmitFinishSubscriber receives the raw observable's
        // values.
        subscribe(observable, new SubmitFinishSubscriber(this));
    }
}
