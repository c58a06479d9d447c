/*
 * Loads the data behind the home recommend and briefing views and behind the task schedule. Each
 * load method builds a parameter map around the current user id, calls the matching apiService
 * endpoint and subscribes a dedicated subscriber that hands the result to a view. A single
 * instance is kept statically, and getInstance replaces the stored MainActivity on every call. The
 * home subscribers and TaskListSubscriber cast the view field to a fragment type, so view must
 * hold that fragment when their results arrive.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.BaseBean;
import com.calvilor.foxsaasapp.model.HomeModelBean;
import com.calvilor.foxsaasapp.model.ReportBean;
import com.calvilor.foxsaasapp.model.TaskListBean;
import com.calvilor.foxsaasapp.model.TipsBean;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;
import com.calvilor.foxsaasapp.ui.fragment.TaskScheduleFragment;

import java.util.List;
import java.util.Map;

import app.mvp.view.ReportView;
import app.mvp.view.TitleView;
import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;
import rx.Observable;

/**
 * 推荐和简报的Presenter
 */

public class CommendPresenter extends BasePresenter implements ReportView {

    /**
     * Static, so it is shared by every caller and holds the activity from the most recent
     * getInstance call.
     */
    public static MainActivity mainActivity;
    public static CommendPresenter instance;
    /**
     * Not assigned in this class. The contract order, sales and follow-up subscribers cast it to
     * CommendFragment and TaskListSubscriber casts it to TaskScheduleFragment, so it must hold the
     * matching fragment or the cast throws.
     */
    public TitleView view;

    /**
     * Creates the instance on the first call only. Later calls reuse it but still overwrite
     * mainActivity, so the latest caller's activity is the one returned by getMainActivity.
     */
    public static CommendPresenter getInstance(MainActivity activity) {
        mainActivity = activity;
        if (instance == null) {
            instance = new CommendPresenter();
        }
        return instance;
    }

    @Override
    public void loadBriefingBoard() {
        // Each home load sends a map holding only userId. The four home loads and loadTips share
        // this shape and differ only in endpoint and subscriber.
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        Observable observable = apiService.getBriefingBoard(params);
        subscribe(StringUtils.wrapObservable(this, observable), new BriefingSubscriber(this));
    }

    //获取签约订单
    @Override
    public void loadContractOrder() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        Observable observable = apiService.getContractOrder(params);
        subscribe(StringUtils.wrapObservable(this, observable), new ContractOrderSubscriber(this));
    }


    //获取销售机会
    @Override
    public void loadSalesOpportunity() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        Observable observable = apiService.getSalesOpportunity(params);
        subscribe(StringUtils.wrapObservable(this, observable), new SalesOpportunitySubscriber(this));
    }

    //获取需要跟进的客户
    @Override
    public void loadFollowupRemind() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        Observable observable = apiService.getFollowupRemind(params);
        subscribe(StringUtils.wrapObservable(this, observable), new FollowupRemindSubscriber(this));
    }

    //获取长按Tips
    @Override
    public void loadTips() {
        // Once the "LONGCLICK" preference is true, no request is made at all. It defaults to
        // false, so tips keep loading until that flag is stored.
        if (AppUtils.getBoolean("LONGCLICK", false)) {
            return;
        }
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        Observable observable = apiService.getTips(params);
        subscribe(StringUtils.wrapObservable(this, observable), new CommendTipsSubscriber(this));
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    // 修改任务
    public void changeTask(Map<String, String> map) {
        // The caller's map goes through buildUserParams, rather than starting from a userId-only
        // map as the home loads do.
        Map<String, String> params = ApiParams.buildUserParams(map);
        Observable observable = apiService.changeTask(params);
        // The raw observable is subscribed without wrapObservable, and ChangeTaskSubscriber reads
        // the BaseBean code and message itself.
        subscribe(observable, new ChangeTaskSubscriber(this));
    }

    // 获取所选日期任务
    public void loadTasksByDate(Map<String, String> map) {
        Map<String, String> params = ApiParams.buildUserParams(map);
        Observable observable = apiService.getTasksFormDate(params);
        subscribe(StringUtils.wrapObservable(this, observable), new TaskListSubscriber(this));
    }

    // 获取带有任务日期的数组
    public void loadHasTaskDate(Map<String, String> map, TaskScheduleFragment fragment) {
        Map<String, String> params = ApiParams.buildUserParams(map);
        Observable observable = apiService.getHasTaskDate(params);
        // The fragment is handed to TasksDateSubscriber directly, so the date list reaches it
        // without going through the view field.
        subscribe(StringUtils.wrapObservable(this, observable), new TasksDateSubscriber(this, fragment));
    }

}
