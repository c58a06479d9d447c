/*
 * Backs the checkout screen with two requests: buying a course and loading the user's tickets.
 * Each builds a map with the current user id, calls apiService, and hands the reply to a
 * subscriber that reports back to the activity field.
 */
package app.presenter;

import app.util.AppUtils;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.ui.activity.CheckoutActivity;
import app.util.ApiParams;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class CheckoutPresenter extends BasePresenter {
    public CheckoutActivity activity;

    public CheckoutPresenter(CheckoutActivity view) {
        this.activity = view;
    }


    /**
     * 购买课程
     */
    public void buyCourse(String id) {
        // Unlike loadUserTicket, these parameters skip ApiParams.buildAuthParams, and the
        // observable is not passed through bindPresenter.
        Map<String, String> params = StringUtils.paramsOf("userId", AppUtils.getUserId(), "courseId", id);
        Observable observable = apiService.buyCourse(params);
        addSubscription(observable, new BuyCourseSubscriber(this, activity));
    }

    /**
     * 查询用户票券
     */
    public void loadUserTicket() {
        String userId = AppUtils.getUserId();
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        Map<String, String> authParams = ApiParams.buildAuthParams(params);
        Observable observable = apiService.getUserTicket(authParams);
        addSubscription(StringUtils.bindPresenter(this, observable), new UserTicketSubscriber(this, activity));
    }

}
