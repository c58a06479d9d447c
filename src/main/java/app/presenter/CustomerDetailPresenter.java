/*
 * Runs the customer detail screen's requests: loading the detail, saving to contacts, setting the
 * customer tag and paging remarks. Each method builds its parameters with the current user id. It
 * then hands the API observable to subscribe with a subscriber that reports to the activity, to a
 * callback or to the caller. setCustomerTag changes the bean's memoInfo before sending and also
 * reports a stats event. setCustomerTagAsync sends the same request without touching any bean.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.CustomerDetailBean;
import com.calvilor.foxsaasapp.ui.activity.CustomerDetailActivity;

import java.util.HashMap;
import java.util.Map;

import app.listener.RemarkLoadMoreListener;
import app.ui.dialog2.CustomerDetailCallback;
import app.util.ApiParams;
import app.util.StatsReporter;
import app.util.AppUtils;
import app.util.StringUtils;
import rx.Observable;
import rx.Subscriber;

public class CustomerDetailPresenter extends BasePresenter {

    /**
     * Held so that subscribers such as CustomerDetailSubscriber and SetCustomerTagResultObserver
     * can report to the detail screen.
     */
    public CustomerDetailActivity activity;

    public CustomerDetailPresenter(CustomerDetailActivity activity) {
        this.activity = activity;
    }

    public void loadCustomerDetail(CustomerDetailCallback callback, String customerId) {
        Map<String, String> params = ApiParams.buildParams("resCustomerId", customerId, "userId", AppUtils.getUserId());
        final Observable observable = api.getCustomerDetail(params);
        // The same callback is passed twice, filling two separate parameters of
        // CustomerDetailSubscriber.
        subscribe(StringUtils.bind(this, observable)
                , new CustomerDetailSubscriber(this, activity, callback, callback));
    }

    public void saveToContact(String id) {
        final Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "ids", id);
        subscribe(StringUtils.bind(this, api.saveToContact(params)), new SetCustomerTagSubscriber(this));
    }

    public void setCustomerTag(final String tag, final int memoInfo, final CustomerDetailBean bean) {
        String userId = AppUtils.getUserId();
        String resCustomerId = bean.getCustomerInfo().getResourceCustomerId();
        // memoInfo is written into the bean before the request is sent, so the bean holds the new
        // value whether or not the request succeeds.
        bean.getCustomerInfo().setMemoInfo(memoInfo);
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("userId", userId);
        paramMap.put("code", tag);
        // memoInfo + "" yields its decimal string; for example, 3 becomes "3".
        paramMap.put("memoInfo", memoInfo + "");
        paramMap.put("resCustomerId", resCustomerId);
        // Unlike loadCustomerDetail, this request goes through buildAuthParams on a map built by
        // hand.
        Map<String, String> params = ApiParams.buildAuthParams(paramMap);
        subscribe(StringUtils.bind(this, api.setCustomerTag(params))
                , new SetCustomerTagResultObserver(this, activity, tag, bean));

        //数据埋点：标记客户等级
        HashMap<String, String> operationParams = new HashMap<>();
        // The stats event carries only memoInfo. It is reported right after subscribe is called,
        // without waiting for the reply.
        operationParams.put("memoInfo", memoInfo + "");
        StatsReporter.reportOperation("clFlag_CustomerDetail", operationParams);
    }

    /**
     * Takes memoInfo as a String and the customer id directly, and skips both bind and the stats
     * event. The caller's subscriber receives the output of BaseBeanDataMapper.
     */
    public void setCustomerTagAsync(String tag, String memoInfo, String resCustomerId, Subscriber subscriber) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId()
                , "code", tag, "memoInfo", memoInfo, "resCustomerId", resCustomerId);
        subscribe(api.setCustomerTag(params)
                .map(new BaseBeanDataMapper<>()), subscriber);
    }

    public void loadMoreRemark(String customerId, String pageNo, final RemarkLoadMoreListener callback) {
        HashMap params = StringUtils.toObjectMap("userId", AppUtils.getUserId(), "customerId", customerId);
        params.put("pageNo", pageNo);
        // Remarks are fetched three per page. pageNo is passed through as given, so the caller
        // tracks which page comes next.
        params.put("pageSize", "3");
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        // LoadMoreRemarkSubscriber drops errors, so a failed page leaves the callback uncalled.
        subscribe(StringUtils.bind(this, api.loadMoreRemark(authParams))
                , new LoadMoreRemarkSubscriber(this, callback));
    }
}
