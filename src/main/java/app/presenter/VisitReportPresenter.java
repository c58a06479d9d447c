/*
 * Drives the visit report detail screen: it loads the report and its comments, and it deletes,
 * reviews and comments on reports. Each method builds a parameter map with the current user id
 * plus the report id under the key that endpoint uses, calls apiService, and subscribes a
 * subscriber that reports back to the detail activity held in view. The two loads and the comment
 * add go through StringUtils.wrapObservable, while delete and review pass the raw observable to
 * subscribe.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.VisitReportCommentBean;
import com.calvilor.foxsaasapp.model.VisitReportDetailBean;
import com.calvilor.foxsaasapp.ui.activity.VisitReportDetailActivity;

import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import app.util.StringUtils;
import rx.Observable;

/**
 * 拜访报告
 */

public class VisitReportPresenter extends BasePresenter {
    public VisitReportDetailActivity view;

    public VisitReportPresenter(VisitReportDetailActivity activity) {
        this.view = activity;
    }

    //拜访报告详情
    public void loadVisitReportDetail(String communicationId) {
        // The id key differs by endpoint: "communicationId" here, "commId" for the comment list,
        // and "ids" for delete and review.
        Map<String, String> params = StringUtils.buildMap("userId", AppUtils.getUserId(), "communicationId", communicationId);
        Observable observable = apiService.getVisitReportDetail(params);
        subscribe(StringUtils.wrapObservable(this, observable), new VisitReportDetailSubscriber(this));
    }

    //拜访报告评论列表
    public void loadVisitReportComment(String id) {
        Map<String, String> params = StringUtils.buildMap("userId", AppUtils.getUserId(), "commId", id);
        Observable observable = apiService.getVisitReportComment(params);
        subscribe(StringUtils.wrapObservable(this, observable), new VisitReportCommentListSubscriber(this));
    }

    //删除拜访报告
    public void deleteVisitReport(String id) {
        Map<String, String> params = StringUtils.buildMap("userId", AppUtils.getUserId(), "ids", id);
        Observable observable = apiService.deleteVisitReport(params);
        // view goes to the subscriber as well, since these subscribers take the activity as a
        // constructor argument.
        subscribe(observable, new DeleteReportSubscriber(this, view));
    }
    //评阅拜访报告
    public void reviewVisitReport(String id) {
        Map<String, String> params = StringUtils.buildMap("userId", AppUtils.getUserId(), "ids", id);
        Observable observable = apiService.reviewVisitReport(params);
        // view is the Activity for ReviewVisitReportSubscriber's DialogSubscriber base; the result
        // still reaches the screen through presenter.view.
        subscribe(observable, new ReviewVisitReportSubscriber(this, view));
    }

    //添加拜访报告评论
    public void addVisitReportComment(Map<String, String> map) {
        // putEntry adds userId to the caller's map of comment fields, so callers pass only the
        // comment data.
        Map<String, String> params = StringUtils.putEntry("userId", AppUtils.getUserId(), map);
        Observable observable = apiService.addVisitReportComment(params);
        subscribe(StringUtils.wrapObservable(this, observable), new AddVisitReportCommentSubscriber(this, view));
    }
}
