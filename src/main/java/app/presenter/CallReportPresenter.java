/*
 * Sends the timing record of one phone call through apiService.callReport, with auth parameters
 * added. The request is bound to this presenter, and CallReportSubscriber handles the reply.
 */
package app.presenter;

import app.util.AppUtils;
import app.util.StringUtils;
import app.util.ApiParams;

import java.util.Map;

import rx.Observable;

public class CallReportPresenter extends BasePresenter {
    public CallReportPresenter() {
    }


    /**
     * 电话拨打状况提交
     */
    public void submitCallReport(String callTime, String connectTime, String endTime, String resourceCustomerId, String contactInfo) {
        // The request has six keys: the current user id, the three call times, the customer id and
        // the contact info, each passed in as given.
        Map params = StringUtils.mapOfTwoPairs("userId", AppUtils.getUserId(), "callTime", callTime);
        params.put("connectTime", connectTime);
        params.put("endTime", endTime);
        params.put("resourceCustomerId", resourceCustomerId);
        params.put("contactInfo", contactInfo);

        Map authParams = ApiParams.buildAuthParams(params);
        Observable observable = apiService.callReport(authParams);

        addSubscription(StringUtils.bindPresenter(this, observable), new CallReportSubscriber(this));

    }


}
