package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.AllCustomerDetailActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiParams;
import app.util.StringUtils;
import rx.Observable;

/**
 * 客户详情（我的客户、公海客户、潜在客户）的Presenter：详情、放入我的客户、领取、分配、释放和删除
 */
public class AllCustomerDetailPresenter extends BasePresenter {
    /**
     * The detail screen. Subscribers finish it, or check isFinishing, after an action.
     */
    public AllCustomerDetailActivity activity;

    public AllCustomerDetailPresenter(AllCustomerDetailActivity activity) {
        this.activity = activity;
    }

    //我的客户、公海客户详情
    public void getCustomerDetail(Map<String, String> map, boolean isRefresh) {
        Map<String, String> params = ApiParams.buildParamsWithUserId(map);
        Observable observable = api.getAllCustomerDetail(params);
        subscribe(StringUtils.bind(this, observable), new AllCustomerDetailSubscriber(this, activity, isRefresh));
    }

    /**
     * 潜在客户详情. The screen reads the lead as a CustomerDetailBean (customerInfo and remarks),
     * which is what /resource/detail answers.
     */
    public void getPotentialCustomerDetail(Map<String, String> map, boolean isRefresh) {
        Map<String, String> params = ApiParams.buildParamsWithUserId(map);
        Observable observable = api.getCustomerDetail(params);
        subscribe(StringUtils.bind(this, observable), new PotentialDetailSubscriber(this, activity, isRefresh));
    }

    /**
     * 放入我的客户. addFollowUp is handed back to the screen with the new customer id: true goes
     * on to the follow-up form.
     */
    public void putInMyCustomer(Map<String, String> map, boolean addFollowUp) {
        Map<String, String> params = ApiParams.buildParamsWithUserId(map);
        subscribe(api.addToMyCustomer(params), new AddToMyCustomerSubscriber(this, activity, addFollowUp));
    }

    //公海客户 -> 收藏（领取到我的客户）
    public void collectCustomer(HashMap<String, String> map, String successMessage) {
        Map<String, String> params = ApiParams.buildParamsWithUserId(map);
        subscribe(api.operationCustomers(params), new SaveCustomerSubscriber(this, activity, successMessage));
    }

    //释放到公海 (clientType 1)
    public void releaseCustomer(HashMap<String, String> map, String successMessage) {
        Map<String, String> params = ApiParams.buildParamsWithUserId(map);
        subscribe(api.operationCustomers(params), new SaveCustomerSubscriber(this, activity, successMessage));
    }

    //转移客户、分配下级
    public void distributeCustomer(Map<String, String> map) {
        Map<String, String> params = ApiParams.buildParamsWithUserId(map);
        subscribe(api.transferCustomer(params), new FinishAfterCustomerSubscriber(this, activity));
    }

    //删除客户
    public void deleteCustomer(HashMap<String, String> map) {
        Map<String, String> params = ApiParams.buildParamsWithUserId(map);
        subscribe(api.deleteCustomers(params), new CustomerEditSubscriber(this, activity));
    }
}
