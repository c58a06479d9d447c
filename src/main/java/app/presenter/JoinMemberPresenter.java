/*
 * Runs the membership purchase screen's server requests: page and team data, Alipay and WeChat
 * orders, and payment result notices. Each method builds a parameter map holding the current user
 * id, subscribes to one apiService call, and gives the reply to a subscriber that calls back into
 * the view field. Both order methods follow the same parameter rule.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.JoinMemberActivity;

import java.util.Map;

import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;

public class JoinMemberPresenter extends BasePresenter {

    public JoinMemberActivity view;
    /**
     * Holds the most recently constructed presenter; each new presenter replaces the earlier one
     * here.
     */
    public static JoinMemberPresenter instance;

    public JoinMemberPresenter(JoinMemberActivity activity) {
        this.view = activity;
        instance = this;
    }

    // 支付宝请求支付订单
    public void requestAliPay(String teamNum, int money) {

        String userId = AppUtils.getUserId();

        Map<String, String> params;
        // teamPersonNum is sent only when money is 5 or more, as its decimal text. For example, 8
        // sends "8", while 3 leaves the key out entirely.
        if ( money >= 5) {
            params = ApiParams.buildParams("userId", userId, "goodsType", teamNum, "teamPersonNum", String.valueOf(money));
        } else {
            params = ApiParams.buildParams("userId", userId, "goodsType", teamNum);
        }

        addRxSubscription(StringUtils.bind(this, apiService.getAliPayOrder(params)), new AliPaySubscriber(this, view));
    }

// 会员页面数据
    public void loadMemberPage() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        addRxSubscription(StringUtils.bind(this, apiService.getMemberPage(params)), new JoinMemberPageSubscriber(this, view));
    }

    /**
     * Uses JoinMemberTeamSubscriber, which also ends in the view's showPageData.
     */
    public void loadTeamMember() {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId());
        addRxSubscription(StringUtils.bind(this, apiService.getTeamMember(params)), new JoinMemberTeamSubscriber(this, view));
    }

// 微信请求支付订单
    public void requestWeChatPay(String teamNum, int money) {
        String userId = AppUtils.getUserId();

        Map<String, String> params;
        // Applies the same money threshold as requestAliPay.
        if ( money >= 5) {
            params = ApiParams.buildParams("userId", userId, "goodsType", teamNum, "teamPersonNum", String.valueOf(money));
        } else {
            params = ApiParams.buildParams("userId", userId, "goodsType", teamNum);
        }

        addRxSubscription(StringUtils.bind(this, apiService.getWeChatOrder(params)), new WeChatOrderSubscriber(this, view));
    }

// 支付宝支付结果同步通知
    public void notifyAliPaySync(String result) {
        // The result string is forwarded unchanged as returnStr.
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "returnStr", result);
        addRxSubscription(StringUtils.bind(this, apiService.aliPaySyncNotice(params)), new JoinMemberAliPaySyncSubscriber(this));
    }

// 微信支付结果查询
    public void notifyWeChatSync(String outTradeNo) {
        Map<String, String> params = ApiParams.buildParams("userId", AppUtils.getUserId(), "outTradeNo", outTradeNo);
        addRxSubscription(StringUtils.bind(this, apiService.weChatPaySyncNotice(params)), new JoinMemberPayCallback(this));
    }
}
