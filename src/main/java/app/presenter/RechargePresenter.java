/*
 * Requests ticket prices, WeChat and Alipay orders, and payment result checks for the recharge
 * screen. Each request carries the current user id and goes through subscribe with a subscriber
 * that reports to that screen. The Alipay and WeChat result checks both end in showSuccessful on
 * the activity.
 */
package app.presenter;

import com.calvilor.foxsaasapp.ui.activity.RechargeActivity;

import java.util.HashMap;
import java.util.Map;

import app.util.ApiParams;
import app.util.AppUtils;
import app.util.StringUtils;

public class RechargePresenter extends BasePresenter {
    /**
     * Set by every constructor call, so it refers to the most recently created presenter and keeps
     * that presenter and its activity reachable.
     */
    public static RechargePresenter instance;
    public RechargeActivity activity;

    public RechargePresenter(RechargeActivity activity) {
        this.activity = activity;
        instance = this;
    }

    /**
     * 票价
     */
    public void loadTicketPrice() {
        String userId = AppUtils.getUserId();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // Only the price lookup goes through buildAuthParams; the other requests send the map from
        // toStringMap directly.
        Map params = ApiParams.buildAuthParams(map);
        subscribe(StringUtils.bind(this, api.findTicketPriceSet(params)),
                new TicketPriceSetObserver(this, activity));
    }

    /**
     * 微信订单信息
     */
    public void loadWeChatOrder(String ticketType) {
        // ticketType is sent under the key goodsType, and the Alipay order request does the same.
        Map params = StringUtils.toStringMap("userId", AppUtils.getUserId(), "goodsType", ticketType);
        subscribe(StringUtils.bind(this, api.getWeChatOrder(params))
                , new WeChatPayObserver(this, activity));
    }

    /**
     * 支付宝订单信息
     */
    public void loadAliPayOrder(String ticketType) {
        Map params = StringUtils.toStringMap("userId", AppUtils.getUserId(), "goodsType", ticketType);
        subscribe(StringUtils.bind(this, api.getAliPayOrder(params))
                , new AliPayObserver(this, activity));
    }

    /**
     * returnStr is forwarded as given. AliPaySyncSubscriber ignores the Boolean it receives and
     * drops errors.
     */
    public void aliPaySyncNotice(String returnStr) {
        Map params = StringUtils.toStringMap("userId", AppUtils.getUserId(), "returnStr", returnStr);
        subscribe(StringUtils.bind(this, api.aliPaySyncNotice(params))
                , new AliPaySyncSubscriber(this));
    }

    /**
     * 微信支付结果查询
     */
    public void weChatPaySyncNotice(String outTradeNo) {
        Map params = StringUtils.toStringMap("userId", AppUtils.getUserId(), "outTradeNo", outTradeNo);
        subscribe(StringUtils.bind(this, api.weChatPaySyncNotice(params))
                , new WeChatResultSubscriber(this));
    }
}
