/*
 * Sends the feedback-options and feedback-submit requests through the inherited api. Each
 * observable is wrapped by StringUtils.bind with this presenter before the caller's subscriber is
 * attached by subscribe.
 */
package app.presenter;

import app.util.ApiParams;
import app.util.StringUtils;
import com.calvilor.foxsaasapp.model.ContactsFeedbackBean;

import java.util.Map;

import rx.Subscriber;

/**
 * 联系人评分的Presenter：评价选项列表和提交评分。结果交给页面传入的subscriber
 */
public class ContactsScorePresenter extends BasePresenter {

    public ContactsScorePresenter() {
    }

    /**
     * 获取评价选项
     */
    public void loadFeedbackList(Subscriber subscriber, String userId) {
        Map<String, String> params = ApiParams.buildParams("userId", userId);
        subscribe(StringUtils.bind(this, api.getFeedbackList(params)), subscriber);
    }

    /**
     * 提交评分：bean的字段原样作为表单字段
     */
    public void submitFeedback(Subscriber subscriber, ContactsFeedbackBean request) {
        // objectToParams turns the request bean into the form map. No user id is added here,
        // unlike loadFeedbackList.
        Map<String, String> params = ApiParams.objectToParams(request);
        subscribe(StringUtils.bind(this, api.getContactsFeedback(params)), subscriber);
    }
}
