/*
 * Builds the request parameters for MainActivity's customer-list screens, starts each request
 * through BasePresenter.subscribe, and hands the answer to a subscriber class picked by the
 * method. Every request carries the current userId from AppUtils. The three potential-customer
 * loads send their map through ApiParams.buildAuthParams, and the rest use ApiParams.buildParams.
 * Several methods hit the same endpoint and differ only in the subscriber, which decides how the
 * page is shown. loadPotentialCustomersAndTrack, both tracked history-contact loads and
 * commitFeedback also report a StatsReporter event after subscribing.
 */
package app.presenter;

import com.calvilor.foxsaasapp.model.FeedBackBean;
import com.calvilor.foxsaasapp.model.HistoryContactBean;
import com.calvilor.foxsaasapp.model.PotentialClientListBean;
import com.calvilor.foxsaasapp.ui.activity.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.AppUtils;
import app.util.StringUtils;
import app.mvp.view.CustomerView;
import app.mvp.view.PotentialClientView;
import app.util.ApiParams;
import app.util.StatsReporter;
import rx.Subscriber;

/**
 * Acts as a CustomerView and is linked to a PotentialClientView through setView. Most requests are
 * wrapped with StringUtils.bindObservable(this, …) before subscribing.
 */
public class CustomerListPresenter extends BasePresenter implements CustomerView {
    /**
     * Null until setView runs. It is only assigned there.
     */
    public PotentialClientView view;
    /**
     * Handed to several of the subscribers below together with the presenter.
     */
    public MainActivity activity;

    public CustomerListPresenter(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Links the two sides: it stores the view and then registers this presenter with it, so the
     * view must exist before the call.
     */
    public void setView(PotentialClientView view) {
        this.view = view;
        view.setPresenter(this);
    }

    /**
     * Show-more load for potential customers. The twelve filter and paging values plus userId go
     * into one map, buildAuthParams turns that map into the one actually sent, and
     * PotentialClientShowMoreSubscriber gets the answer along with the activity.
     */
    public void loadPotentialCustomers(String capital, String establishedTime, String province, String city, String industryType, String industryDetail, String isEmail, String isMobile, String pageNo, String pageSize,
                                       String isUpdateConfig, String searchKeywords) {
        String userId = AppUtils.getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("capital", capital);
        params.put("establishedTime", establishedTime);
        params.put("city", city);
        params.put("industryType", industryType);
        params.put("industryDetail", industryDetail);
        params.put("isEmail", isEmail);
        params.put("isMobile", isMobile);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("province", province);
        params.put("isUpdateConfig", isUpdateConfig);
        params.put("searchKeywords", searchKeywords);
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        subscribe(StringUtils.bindObservable(this, api.getPotentialCustomersList(authParams)), new PotentialClientShowMoreSubscriber(this, activity));
    }

    /**
     * Sends the same request as loadPotentialCustomers, but the answer goes to
     * PotentialClientRefreshSubscriber, and the chosen filters are then reported as
     * clFilterConfirm_Commend.
     */
    public void loadPotentialCustomersAndTrack(String capital, String establishedTime, String province, String city, String industryType, String industryDetail, String isEmail, String isMobile, String pageNo, String pageSize,
                                               String isUpdateConfig, String searchKeywords) {
        String userId = AppUtils.getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("capital", capital);
        params.put("establishedTime", establishedTime);
        params.put("city", city);
        params.put("industryType", industryType);
        params.put("industryDetail", industryDetail);
        params.put("isEmail", isEmail);
        params.put("isMobile", isMobile);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("province", province);
        params.put("isUpdateConfig", isUpdateConfig);
        params.put("searchKeywords", searchKeywords);
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        subscribe(StringUtils.bindObservable(this, api.getPotentialCustomersList(authParams)), new PotentialClientRefreshSubscriber(this, activity));
        // The tracking map holds only the eight filter fields. userId, pageNo, pageSize,
        // isUpdateConfig and searchKeywords stay out of the event.
        HashMap<String, String> tParams = new HashMap<>();
        tParams.put("industryType", industryType);
        tParams.put("industryDetail", industryDetail);
        tParams.put("province", province);
        tParams.put("city", city);
        tParams.put("isEmail", isEmail);
        tParams.put("isMobile", isMobile);
        tParams.put("capital", capital);
        tParams.put("establishedTime", establishedTime);
        // Nothing from the response feeds this event; it carries only the caller's filter values.
        StatsReporter.reportOperation("clFilterConfirm_Commend", tParams);
    }

    /**
     * History-contact load handled by HistoryContactPullRefreshSubscriber. Like
     * loadHistoryContactsAndTrack, it also reports the four flag filters as
     * clFilterConfirm_History.
     */
    public void loadHistoryContacts(String flags, String isCall, String isCopy, String isSave, String pageNo, String pageSize) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "flags", flags, "isCall", isCall, "isCopy", isCopy, "isSave", isSave, "pageNo", pageNo, "pageSize", pageSize);
        subscribe(StringUtils.bindObservable(this, api.getHistoryContact(params)), new HistoryContactPullRefreshSubscriber(this, activity));
        HashMap<String, String> tParams = new HashMap<>();
        tParams.put("flags", flags);
        tParams.put("isCall", isCall);
        tParams.put("isCopy", isCopy);
        tParams.put("isSave", isSave);
        // The page values are left out of the event, so paging through results does not change
        // what is reported.
        StatsReporter.reportOperation("clFilterConfirm_History", tParams);
    }

    /**
     * Industry list, requested under the fixed pid "45". The subscriber gets only the presenter,
     * not the activity.
     */
    public void loadIndustries() {
        Map<String, String> params = ApiParams.buildParams("pid", "45", "userId", AppUtils.getUserId());
        subscribe(StringUtils.bindObservable(this, api.getIndustryList(params)), new IndustryCacheSubscriber(this));
    }

    /**
     * Feedback option strings for the current user; FeedbackCacheSubscriber gets the answer.
     */
    public void loadFeedbackString() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        subscribe(StringUtils.bindObservable(this, api.getFeedBackString(params)), new FeedbackCacheSubscriber(this));
    }

    /**
     * Extra filter data for the current user; FilterMoreSubscriber gets the answer.
     */
    public void loadFilterMoreData() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        subscribe(StringUtils.bindObservable(this, api.getFilterMoreData(params)), new FilterMoreSubscriber(this));
    }

    /**
     * Sends the same request as loadPotentialCustomers, and every query value is also passed to
     * PotentialClientWithCallbackSubscriber. The subscriber therefore receives the exact query
     * that produced the page it is handed.
     */
    public void loadPotentialCustomersWithCallback(String capital, String establishedTime, String province, String city, String industryType, String industryDetail, String isEmail, String isMobile, String pageNo, String pageSize,
                                                   String isUpdateConfig, String searchKeywords) {
        String userId = AppUtils.getUserId();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("capital", capital);
        params.put("establishedTime", establishedTime);
        params.put("city", city);
        params.put("industryType", industryType);
        params.put("industryDetail", industryDetail);
        params.put("isEmail", isEmail);
        params.put("isMobile", isMobile);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("province", province);
        params.put("isUpdateConfig", isUpdateConfig);
        params.put("searchKeywords", searchKeywords);
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        subscribe(StringUtils.bindObservable(this, api.getPotentialCustomersList(authParams)), new PotentialClientWithCallbackSubscriber(this, activity, capital, establishedTime, province, city, industryType, industryDetail, isEmail, isMobile, pageNo, pageSize, isUpdateConfig, searchKeywords));
    }

    /**
     * Sends the same history-contact request without tracking. HistoryContactShowMoreSubscriber
     * gets only the presenter.
     */
    public void loadHistoryContactsSilently(String flags, String isCall, String isCopy, String isSave, String pageNo, String pageSize) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "flags", flags, "isCall", isCall, "isCopy", isCopy, "isSave", isSave, "pageNo", pageNo, "pageSize", pageSize);
        subscribe(StringUtils.bindObservable(this, api.getHistoryContact(params)), new HistoryContactShowMoreSubscriber(this));
    }

    /**
     * Sends the same history-contact request without tracking, handled by HistoryContactSubscriber
     * with the activity.
     */
    public void loadHistoryContactsForActivity(String flags, String isCall, String isCopy, String isSave, String pageNo, String pageSize) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "flags", flags, "isCall", isCall, "isCopy", isCopy, "isSave", isSave, "pageNo", pageNo, "pageSize", pageSize);
        subscribe(StringUtils.bindObservable(this, api.getHistoryContact(params)), new HistoryContactSubscriber(this, activity));
    }

    /**
     * Area list, built the same way as loadIndustries but with pid "10".
     */
    public void loadAreas() {
        Map<String, String> params = ApiParams.buildParams("pid", "10", "userId", AppUtils.getUserId());
        subscribe(StringUtils.bindObservable(this, api.getAreaList(params)), new AreaCacheSubscriber(this));
    }

    /**
     * The caller's showAdvert value is sent unchanged to closeAdvert, and TipsSubscriber handles
     * the answer.
     */
    public void dismissAdvert(String showAdvert) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "showAdvert", showAdvert);
        subscribe(StringUtils.bindObservable(this, api.closeAdvert(params)), new TipsSubscriber(this));
    }

    /**
     * feedbackEntities must hold at least one entry. With none, the buffer is empty and
     * substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    public void commitFeedback(String resourceCustomerId, String sourceCustomerId, List<FeedBackBean.FeedbackListBean> feedbackEntities) {
        StringBuffer buider = new StringBuffer();
        for (FeedBackBean.FeedbackListBean entity : feedbackEntities) {
            buider.append(entity.getId());
            buider.append(",");
        }
        // Cuts the trailing comma left by the loop. For ids 3, 7 and 12 the buffer reads "3,7,12,"
        // and this gives "3,7,12"; a single id 5 gives "5".
        String feedbackIds = buider.substring(0, buider.length() - 1);
        Map<String, String> params = ApiParams.buildParams("customerId", resourceCustomerId, "customerName", sourceCustomerId, "feedbackResult", feedbackIds, "userId", AppUtils.getUserId());
        // Not wrapped by StringUtils.bindObservable; the response passes through
        // BaseBeanResultMapper.
        subscribe(api.commitFeedback(params).map(new BaseBeanResultMapper<>()), new MessageToastSubscriber(this));
        // The same joined id string is reported as feedBackId under commitFeedBackList_Commend.
        HashMap<String, String> tParams = new HashMap<>();
        tParams.put("feedBackId", feedbackIds);
        StatsReporter.reportOperation("commitFeedBackList_Commend", tParams);
    }

    /**
     * ids is sent exactly as given: the method neither splits nor checks it, so the caller must
     * format it.
     */
    public void saveToContacts(String ids) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "ids", ids);
        subscribe(StringUtils.bindObservable(this, api.saveToContact(params)), new SetCustomerTagIgnoreSubscriber(this));
    }

    /**
     * Tags a customer through setCustomerTag. resCustomerId and memoInfo are also handed to
     * TagCustomerSubscriber with the activity, so the answer can be matched to the item.
     */
    public void tagCustomer(String resCustomerId, String code, String memoInfo) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "code", resCustomerId, "memoInfo", code, "resCustomerId", memoInfo);
        subscribe(StringUtils.bindObservable(this, api.setCustomerTag(params)), new TagCustomerSubscriber(this, activity, resCustomerId, memoInfo));
    }

    /**
     * Sends the same request and reports the same clFilterConfirm_History event as
     * loadHistoryContacts; only the subscriber differs, here HistoryContactRefreshSubscriber.
     */
    public void loadHistoryContactsAndTrack(String flags, String isCall, String isCopy, String isSave, String pageNo, String pageSize) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "flags", flags, "isCall", isCall, "isCopy", isCopy, "isSave", isSave, "pageNo", pageNo, "pageSize", pageSize);
        subscribe(StringUtils.bindObservable(this, api.getHistoryContact(params)), new HistoryContactRefreshSubscriber(this, activity));
        HashMap<String, String> tParams = new HashMap<>();
        tParams.put("flags", flags);
        tParams.put("isCall", isCall);
        tParams.put("isCopy", isCopy);
        tParams.put("isSave", isSave);
        StatsReporter.reportOperation("clFilterConfirm_History", tParams);
    }

    /**
     * Tag request for a potential-customer list item. bean must not be null, because its
     * getResourceCustomerId supplies the value sent under resCustomerId. The bean, code and that
     * value all go to TagPotentialCustomerSubscriber.
     */
    public void tagPotentialCustomer(String resCustomerId, String code, PotentialClientListBean.PageInfoBean.ListBean bean) {
        String userId = AppUtils.getUserId();
        String memoInfo = bean.getResourceCustomerId();
        Map<String, String> params = ApiParams.buildParams("userId", userId, "code", resCustomerId, "memoInfo", code, "resCustomerId", memoInfo);
        subscribe(StringUtils.bindObservable(this, api.setCustomerTag(params)), new TagPotentialCustomerSubscriber(this, activity, resCustomerId, bean, code, memoInfo));
    }

    /**
     * Like tagPotentialCustomer but for a history-contact item. The response goes through
     * BaseBeanResultMapper instead of bindObservable.
     */
    public void tagHistoryContact(String resCustomerId, String code, HistoryContactBean.PageInfoBean.ListBean listBean) {
        String userId = AppUtils.getUserId();
        // listBean must not be null; its getResCustomerId supplies the value sent under
        // resCustomerId and handed to HistoryContactTagSubscriber.
        String memoInfo = listBean.getResCustomerId();
        Map<String, String> params = ApiParams.buildParams("userId", userId, "code", resCustomerId, "memoInfo", code, "resCustomerId", memoInfo);
        subscribe(api.setCustomerTag(params).map(new BaseBeanResultMapper<>()), new HistoryContactTagSubscriber(this, activity, listBean, code, memoInfo));
    }

    /**
     * Filter options for the current user; FilterOptionSubscriber gets the answer.
     */
    public void loadFilter() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        subscribe(StringUtils.bindObservable(this, api.getFilter(params)), new FilterOptionSubscriber(this));
    }

    /**
     * The caller supplies the subscriber. Because it is a raw Subscriber, nothing checks at
     * compile time that it accepts what the mapper emits.
     */
    public void tagCustomerWithSubscriber(String resCustomerId, String code, String memoInfo, Subscriber subscriber) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "code", resCustomerId, "memoInfo", code, "resCustomerId", memoInfo);
        // The answer goes through BaseBeanDataMapper, not bindObservable or BaseBeanResultMapper,
        // so the subscriber receives whatever that mapper returns.
        subscribe(api.setCustomerTag(params).map(new BaseBeanDataMapper<>()), subscriber);
    }
}
